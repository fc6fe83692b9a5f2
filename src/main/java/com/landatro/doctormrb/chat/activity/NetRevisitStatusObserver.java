/*
 * Decides which dialog the net-revisit screen shows after a status check. A valid response with
 * true opens the cancel confirmation, a valid response with false opens the complete dialog, and
 * an invalid response shows the server error in a long toast.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;

import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

class NetRevisitStatusObserver extends LoadingObserver<BaseModel<Boolean>> {
    final NetRevistConversationActivity activity;

    NetRevisitStatusObserver(NetRevistConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }


    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

    @Override
    public void onNext(BaseModel<Boolean> response) {
        // The base class's onNext runs before the branch, so its processing comes ahead of any
        // dialog or toast here.
        super.onNext(response);
        if (response.isDataRight()) {
            if (response.getData()) {
                activity.showCancelConfirm();
            } else {
                // 完成复诊单
                activity.showCompleteDialog();
            }
        } else {
            ToastUtils.showLongMessage(response.getErrMsg());
        }
    }



    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
