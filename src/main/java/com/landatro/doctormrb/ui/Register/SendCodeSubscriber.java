/*
 * Reports the send-code reply to the user and keeps the resend button in line with it. The
 * LoadingObserver base sees each event first. Success shows a toast, code 906 goes to
 * SendReMsgHandler and frees the button, and any other outcome only shows a toast while the
 * countdown keeps running.
 */
package com.landatro.doctormrb.ui.Register;

import android.content.Context;

import com.cyriro.utils.blacklist.bean.SendReMsg;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import base.utils.blacklist.handler.SendReMsgHandler;

class SendCodeSubscriber extends LoadingObserver<BaseModel<SendReMsg>> {
    final RegisterPresenter presenter;

    SendCodeSubscriber(RegisterPresenter registerPresenter, Context context) {
        super(context);
        presenter = registerPresenter;
    }

    @Override
    public void onNext(BaseModel<SendReMsg> baseModel) {
        super.onNext(baseModel);
        // Success needs a non-null payload as well as code "0"; a "0" reply without data falls
        // through to the branches below.
        if (baseModel != null && baseModel.getData() != null && baseModel.getErrCode().equals("0")) {
            ToastUtils.showLong("验证码发送成功!");
        } else if (baseModel.getErrCode().equals("906")) {
            SendReMsgHandler.handle(presenter.context, baseModel.getData());
            presenter.getView().resetAuthButton();

        } else {
            ToastUtils.showLong("验证码发送失败!");

        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // A transport or parsing failure also cancels the countdown.
        presenter.getView().resetAuthButton();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
    }
}
