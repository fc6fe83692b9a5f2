/*
 * Handles the registration reply on the main thread. The LoadingObserver base sees every event
 * first, and a successful reply becomes a logged-in session before the view is told.
 */
package com.landatro.doctormrb.ui.Register;

import android.content.Context;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.dorredor.baseframe.utils.SpUtils;

import io.reactivex.disposables.Disposable;

class LoginSubscriber extends LoadingObserver<BaseModel<LoginDto>> {
    final RegisterPresenter presenter;

    LoginSubscriber(RegisterPresenter registerPresenter, Context context) {
        super(context);
        presenter = registerPresenter;
    }

    @Override
    public void onNext(BaseModel<LoginDto> loginDtoBaseModel) {
        super.onNext(loginDtoBaseModel);
        // Only error code "0" counts as success. The ticket is stored, the user is cached and the
        // IM login is started before showRegisterSuccess runs, which does not wait for the IM
        // result.
        if (loginDtoBaseModel.getErrCode().equals("0") && loginDtoBaseModel != null) {
            LoginDto dto = loginDtoBaseModel.getData();
            SpUtils.getDefault().putString2("ticket", dto.getTicket());
            CacheManager.getInstance().saveUser(dto);
            ImManager.loginWithUserId(dto.getUserId(), true, new ImLoginCallback(this));
            presenter.getView().showRegisterSuccess(dto);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
    }
}
