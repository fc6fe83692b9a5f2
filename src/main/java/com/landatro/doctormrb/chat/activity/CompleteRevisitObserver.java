/*
 * Applies the result of completing a net revisit. On a valid response with a true payload, it has
 * the activity run onConsultCompleted, then posts "completenetrevisit" on EventBus and asks React
 * Native to update the schedule list. Otherwise it shows the server's error message, or a fixed
 * failure toast when that message is empty.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;

import app.model.KeyValue;

import com.landatro.doctormrb.RnEventEmitter;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class CompleteRevisitObserver extends LoadingObserver<BaseModel<Boolean>> {
    final NetRevistConversationActivity activity;

    CompleteRevisitObserver(NetRevistConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }


    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

    @Override
    public void onNext(BaseModel<Boolean> response) {
        super.onNext(response);
        if (response.isDataRight()) {
            if (response.getData()) {
                // onConsultCompleted runs before either event is sent, so activity state has
                // changed before listeners react.
                activity.onConsultCompleted();
                EventBus.getDefault().post(new KeyValue("completenetrevisit", ""));
                RnEventEmitter.sendEvent("updatescheduleList","");

            } else {
                // Both failure branches prefer getErrMsg over the fixed text; for example, an
                // invalid response with an empty message shows the fixed toast.
                if (!StringUtils.isEmpty(response.getErrMsg())) {
                    ToastUtils.show(response.getErrMsg());
                } else {
                    ToastUtils.show("完成复诊单失败！");
                }
            }
        } else {
            if (!StringUtils.isEmpty(response.getErrMsg())) {
                ToastUtils.show(response.getErrMsg());
            } else {
                ToastUtils.show("完成复诊单失败！");
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
