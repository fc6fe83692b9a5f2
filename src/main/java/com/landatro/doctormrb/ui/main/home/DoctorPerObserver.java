/*
 * Handles the doctor-details reply for openServiceModule. It shows the data when valid, and shows
 * the server's message for SSO, ticket or login errors. The subscribe, error and complete hooks
 * are empty overrides with no super call, so LoadingObserver's own handling for them does not run.
 */
package com.landatro.doctormrb.ui.main.home;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.home.bean.DoctorPer;

import io.reactivex.disposables.Disposable;

/**
 * 医生信息
 */
class DoctorPerObserver extends LoadingObserver<BaseModel<DoctorPer>> {

    private final HomePresenter presenter;

    DoctorPerObserver(HomePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseModel<DoctorPer> baseModel) {
        if (baseModel.isDataRight() && baseModel.getData() != null) {
            presenter.getView().showDoctorPer(baseModel.getData());
        } else {
            // Error kinds other than these three are dropped with no message shown.
            if (baseModel.isSSOError() || baseModel.isTIKETError() || baseModel.isLOGINError()) {
                presenter.getView().showMessage(baseModel.getErrMsg());
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
