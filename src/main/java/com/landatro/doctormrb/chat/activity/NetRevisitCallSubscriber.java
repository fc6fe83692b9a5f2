/*
 * Reacts to the reply to a video-call request for a net revisit, where connected says whether the
 * call was already answered. When the server allows the operation and the limit is not exceeded,
 * it sets consult status "40" and sends status message "1". It then posts callconnected for an
 * answered call, or sends a wait-for-video message otherwise. Over the limit, an unanswered call
 * gets status "-530" and a callunconnected event.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;

import app.model.KeyValue;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.services.netrevisit.bean.CallVot;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class NetRevisitCallSubscriber extends BaseObserver<BaseModel<CallVot>> {
    final NetRevistConversationActivity activity;
    /**
     * Fixed per request; it picks between the answered-call and waiting-call branches below.
     */
    final boolean connected;

    NetRevisitCallSubscriber(NetRevistConversationActivity activit, Context context, boolean connecte) {
        super(context);
        activity = activit;
        connected = connecte;
    }

    @Override
    public void onNext(BaseModel<CallVot> baseModel) {
        // When isOperate() is false, no status changes and no event or message is sent.
        if (baseModel.getData().isOperate()) {
            if (!baseModel.getData().isOverNum()) {
                if (connected) {
                    //接通后.

                    EventBus.getDefault().post(new KeyValue("callconnected", ""));
                }
                // Status is set before sendStatusMessage, so the activity's consult already reads
                // "40" when the message goes out.
                activity.furthConsult.setStatus("40");
                activity.sendStatusMessage("1");
                if (!connected) {
                    activity.sendWaitForVideoMessage();
                }
            } else {
                // An answered call that is over the limit leaves status and events untouched.
                if (!connected) {
                    activity.furthConsult.setStatus("-530");
                    EventBus.getDefault().post(new KeyValue("callunconnected", ""));
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
    }
}
