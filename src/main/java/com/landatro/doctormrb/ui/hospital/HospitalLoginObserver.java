/*
 * Handles the login response of the hospital login request. LoadingObserver does its part first.
 * On a response with data, the ticket and the user are stored and the presenter's view gets the
 * result.
 */
package com.landatro.doctormrb.ui.hospital;

import android.content.Context;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.dorredor.baseframe.utils.SpUtils;

import io.reactivex.disposables.Disposable;

/**
 * 登录
 */
class HospitalLoginObserver extends LoadingObserver<BaseModel<LoginDto>> {
    final HospitalLoginPresenter presenter;

    HospitalLoginObserver(HospitalLoginPresenter hospitalLoginPresenter, Context context) {
        super(context);
        this.presenter = hospitalLoginPresenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(BaseModel<LoginDto> response) {
        // Called first so LoadingObserver handles the response before the data is used here.
        super.onNext(response);

        // A null response or null data stores nothing and the view is never told, so it gets no
        // login result at all.
        if (response != null && response.getData() != null) {
            LoginDto res = response.getData();
            //记录ticket
            SpUtils.getDefault().putString2("ticket", res.getTicket());
            //保存用户信息
            CacheManager.getInstance().saveUser(res);
            // Runs after the ticket and user are stored, so the view's handling can read them from
            // SpUtils and CacheManager.
            presenter.getView().handleLoginResult(res);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }
}
