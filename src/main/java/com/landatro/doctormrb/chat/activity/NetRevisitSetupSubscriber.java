/*
 * Handles, under a loading observer, the reply to marking a net revisit as a missed appointment.
 * When the reply is valid and true, status becomes "-550", the fragment refreshes if present and a
 * breaknetrevisit event is posted. Otherwise a toast reports that the setting failed.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;

import app.model.KeyValue;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class NetRevisitSetupSubscriber extends LoadingObserver<BaseModel<Boolean>> {
    final NetRevistConversationActivity activity;

    NetRevisitSetupSubscriber(NetRevistConversationActivity activ, Context context) {
        super(context);
        activity = activ;
    }

    @Override
    public void onNext(BaseModel<Boolean> booleanBaseModel) {
        super.onNext(booleanBaseModel);
        // The && short-circuits, so getData() is unboxed only after isDataRight() passes; a false
        // payload takes the failure branch.
        if (booleanBaseModel.isDataRight() && booleanBaseModel.getData()) {
            // Status changes before the refresh and the event, so both run after the consult
            // already holds "-550".
            activity.furthConsult.setStatus("-550");
            // The refresh is skipped when no fragment is attached, but the event is still posted.
            if (activity.conversationFragment != null) {
                activity.conversationFragment.refresh();
            }
            EventBus.getDefault().post(new KeyValue("breaknetrevisit", ""));
        } else {
            ToastUtils.show("爽约设置失败！");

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
