/*
 * Handles the doctor-details reply for openNetRevisit. It calls super.onNext first so
 * LoadingObserver's step runs. Then it shows valid data, or the server's message for SSO, ticket
 * or login errors. Unlike DoctorPerObserver, it does not override the subscribe, error or complete
 * handling.
 */
package com.landatro.doctormrb.ui.main.home;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.home.bean.DoctorPer;

/**
 * 医生信息
 */
class ProfileObserver extends LoadingObserver<BaseModel<DoctorPer>> {

    private final HomePresenter presenter;

    ProfileObserver(HomePresenter presenter, Context context){
        super(context);
        this.presenter = presenter;
    }
    @Override
    public void onNext(BaseModel<DoctorPer> doctorPerBaseModel) {
        super.onNext(doctorPerBaseModel);
        if (doctorPerBaseModel.isDataRight() && doctorPerBaseModel.getData() != null) {
            presenter.getView().showDoctorPer(doctorPerBaseModel.getData());
        } else {
            if (doctorPerBaseModel.isSSOError() || doctorPerBaseModel.isTIKETError() || doctorPerBaseModel.isLOGINError()) {
                presenter.getView().showMessage(doctorPerBaseModel.getErrMsg());
            }
        }
    }
}
