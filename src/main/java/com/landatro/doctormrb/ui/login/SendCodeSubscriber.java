/*
 * Handles the verification-code reply. It shows a success toast, or passes the data of a "906"
 * reply to SendReMsgHandler and tells the view sending failed, or shows a failure toast for any
 * other reply.
 */
package com.landatro.doctormrb.ui.login;

import android.content.Context;

import com.cyriro.utils.blacklist.bean.SendReMsg;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import base.utils.blacklist.handler.SendReMsgHandler;

class SendCodeSubscriber extends LoadingObserver<BaseModel<SendReMsg>> {
  final LoginPresenter presenter;

  SendCodeSubscriber(LoginPresenter presenter, Context context) {
    super(context);
    this.presenter = presenter;
  }

  @Override
  public void onSubscribe(Disposable d) {
    super.onSubscribe(d);
  }

  @Override
  public void onNext(BaseModel<SendReMsg> dto) {
    super.onNext(dto);
    // Success needs a body, data and error code "0" together; a reply with code "0" but no data
    // falls through to the later branches.
    if(dto != null && dto.getData() != null && dto.getErrCode().equals("0")){
      ToastUtils.showLong("验证码发送成功!");
    }else if(dto.getErrCode().equals("906")){
      SendReMsgHandler.handle(presenter.context,dto.getData());
      presenter.getView().onSendCodeFailed();
    }else {
      ToastUtils.showLong("验证码发送失败!");
    }

  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    // Any error also calls onSendCodeFailed, after the base observer has handled it.
    presenter.getView().onSendCodeFailed();
  }

}
