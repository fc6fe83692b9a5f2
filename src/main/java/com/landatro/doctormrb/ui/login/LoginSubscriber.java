/*
 * Handles the login response. It picks the next screen from the returned user data, saves the
 * ticket and the user, and starts the IM login. On an SSL handshake failure it starts an app
 * update check.
 */
package com.landatro.doctormrb.ui.login;

import android.app.Activity;
import android.content.Context;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.untils.AppUpdateHelper;
import com.dorredor.baseframe.utils.SpUtils;

import io.reactivex.disposables.Disposable;

import javax.net.ssl.SSLHandshakeException;

class LoginSubscriber extends LoadingObserver<BaseModel<LoginDto>> {
  final LoginPresenter presenter;

  LoginSubscriber(LoginPresenter presenter, Context context) {
    super(context);
    this.presenter = presenter;
  }

  @Override
  public void onSubscribe(Disposable d) {
    super.onSubscribe(d);
  }

  @Override
  public void onNext(BaseModel<LoginDto> dto) {


    super.onNext(dto);
    // A missing body or missing data ends here, so nothing is navigated to or stored.
    if (dto == null || dto.getData() == null) {
      return;
    }
    LoginDto bean = dto.getData();
    // Only the exact string "0" opens the password-update screen; any other value, including null,
    // goes to home.
    if("0".equals(bean.getUpdatePasswordFlag())){

      presenter.getView().navigateToUpdatePassword(bean);
    }else{
      presenter.getView().navigateToHome(bean);
    }
    SpUtils.getDefault().putString2("ticket", bean.getTicket());
    CacheManager.getInstance().saveUser(bean);
    ImManager.loginWithUserId(bean.getUserId(), true, new ImLoginCallback(this));

  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    if(e instanceof SSLHandshakeException){
      // The cast requires the LoginView to be an Activity.
      AppUpdateHelper.getInstance().checkUpdate((Activity)presenter.getView());
    }
  }
}
