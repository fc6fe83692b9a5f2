/*
 * Handles the server's call-status reply for a video consultation and updates the activity's
 * furthConsult status from it. The notifyConnected flag picks between two uses. With the flag set,
 * an allowed call posts a "callconnected" event. Without it, an allowed call sends the video wait
 * notice, while a call refused by count marks the consult "-530" and posts "callunconnected".
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;

import app.model.KeyValue;

import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.services.netrevisit.bean.CallVot;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class CallStatusObserver extends BaseObserver<BaseModel<CallVot>> {
    final InitialConversationActivity activity;
    final boolean notifyConnected;

    CallStatusObserver(InitialConversationActivity activity, Context context, boolean notifyConnected) {
        super(context);
        this.activity = activity;
        this.notifyConnected = notifyConnected;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

    @Override
    public void onNext(BaseModel<CallVot> response) {
        CallVot vot = response.getData();
        // Nothing happens unless isOperate is true; when isOverNum is also true and
        // notifyConnected is set, the reply is ignored as well.
        if (vot.isOperate()) {
            if (!vot.isOverNum()) {
                if (notifyConnected) {
                    // 通知连接状态已更改为已连接
                    EventBus.getDefault().post(new KeyValue("callconnected", ""));
                }
                // Status "40" is set in both modes whenever the call is allowed, before the wait
                // notice is sent.
                activity.furthConsult.setStatus("40");
                if (!notifyConnected) {
                    activity.sendVideoWaitNotice();
                }
            } else if (!notifyConnected) {
                // 通知连接状态已更改为未连接
                activity.furthConsult.setStatus("-530");
                EventBus.getDefault().post(new KeyValue("callunconnected", ""));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
