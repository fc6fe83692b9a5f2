/*
 * Consumes the login response for HomePresenter and calls back its LoginView. Network failures go
 * to the base observer. An SSL handshake failure also starts an app update check.
 */
package com.landatro.doctormrb.ui.main;

import android.app.Activity;
import android.content.Context;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.untils.AppUpdateHelper;
import com.dorredor.baseframe.utils.SpUtils;

import javax.net.ssl.SSLHandshakeException;

/**
 * On a good response it saves the ticket and user, then notifies the view. SSO, ticket and login-expiry errors
 * report their message.
 */
class LoginSubscriber extends LoadingObserver<BaseModel<LoginDto>> {
    final HomePresenter presenter;

    LoginSubscriber(HomePresenter homePresenter, Context context) {
        super(context);
        this.presenter = homePresenter;
    }

    @Override
    public void onNext(BaseModel<LoginDto> model) {
        super.onNext(model);
        // Success needs a non-null model, isDataRight and non-null data. A reply that fails these
        // and has no SSO, ticket or login error flag gets no view callback.
        if (model != null && model.isDataRight() && model.getData() != null) {
            LoginDto loginDto = model.getData();
            String ticket = loginDto.getTicket();
            // The ticket and user are saved before the callbacks, so code run in onLoginSuccess
            // can already read them.
            SpUtils.getDefault().putString2("ticket", ticket);
            CacheManager.getInstance().saveUser(loginDto);
            presenter.getView().onLoginSuccess(loginDto);
            presenter.getView().onLoginFinished();
        } else if (model != null && (model.isSSOError() || model.isTIKETError() || model.isLOGINError())) {
            String errMsg = model.getErrMsg();
            presenter.getView().onLoginFailed(errMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof SSLHandshakeException) {
            // The cast requires the presenter's view to be an Activity; any other view type throws
            // ClassCastException.
            AppUpdateHelper.getInstance().checkUpdate((Activity) presenter.getView());
        }

    }

}
