/*
 * Handles the send-code response for the hospital login presenter. Each override first runs
 * LoadingObserver's handling, then updates the view through the presenter.
 */
package com.landatro.doctormrb.ui.hospital;

import android.content.Context;

import base.utils.blacklist.handler.SendReMsgHandler;

import com.cyriro.utils.blacklist.bean.SendReMsg;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 请求验证码
 */
class SendCodeObserver extends LoadingObserver<BaseModel<SendReMsg>> {
    final HospitalLoginPresenter presenter;

    SendCodeObserver(HospitalLoginPresenter hospitalLoginPresenter, Context context) {
        super(context);
        this.presenter = hospitalLoginPresenter;
    }

    /**
     * After the base error handling, calls resetAuthButton on the view so the code can be
     * requested again.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getView().resetAuthButton();
    }

    @Override
    public void onNext(BaseModel<SendReMsg> response) {
        super.onNext(response);

        // Success needs a non-null response, non-null data and errCode "0", and passes the data to
        // showSmsCode. errCode "906" hands the data to SendReMsgHandler and resets the button. Any
        // other code only shows the failure toast.
        if (response != null && response.getData() != null && response.getErrCode().equals("0")) {
            presenter.getView().showSmsCode(response.getData());
        } else if (response.getErrCode().equals("906")) {
            SendReMsgHandler.handle(presenter.context, response.getData());
            presenter.getView().resetAuthButton();
        } else {
            ToastUtils.showLong("验证码发送失败!");
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }
}
