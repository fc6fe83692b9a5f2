/*
 * Handles the server's CallVot answer about a video call and updates the owning
 * ConversationActivity's shared furthConsult status from it. Nothing happens unless data is
 * present and isOperate is true. Then isOverNum splits the flow: the in-limit path may post a
 * connected event, start the countdown and send a hurry tip, while the over-limit path may mark
 * the order and post an unconnected event.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.services.netrevisit.bean.CallVot;
import com.landatro.doctormrb.untils.NamedValue;

import org.greenrobot.eventbus.EventBus;

class CallStatusCallback extends BaseObserver<BaseModel<CallVot>> {
    final ConversationActivity activity;
    final boolean connected;

    CallStatusCallback(ConversationActivity activity, Context context, boolean connected) {
        super(context);
        this.activity = activity;
        this.connected = connected;
    }

    @Override
    public void onNext(BaseModel<CallVot> callVotBaseModel) {
        if (callVotBaseModel.getData() != null && callVotBaseModel.getData().isOperate()) {
            if (!callVotBaseModel.getData().isOverNum()) {
                if (connected) {
                    // 通知视频已接通
                    EventBus.getDefault().post(new NamedValue("callconnected", ""));
                }
                // Only status 20 or 30 moves to 40. A repeated response after the change finds 40,
                // so the countdown is not restarted.
                if (activity.furthConsult.getStatus().equals("20") ||
                        activity.furthConsult.getStatus().equals("30")) {
                    activity.furthConsult.setStatus("40");
                    activity.startCountdown("1");
                }
                if (!connected) {
                    activity.sendHurryTip();
                }
            } else {
                // A connected over-limit response changes nothing; only the unconnected case sets
                // status -530 and notifies listeners.
                if (!connected) {
                    activity.furthConsult.setStatus("-530");
                    EventBus.getDefault().post(new NamedValue("callunconnected", ""));
                }
            }
        }
    }
}
