/*
 * Observes a group-list response for the out-hospital refresh load and passes usable data to
 * showOutHospitalGroups. A session, ticket or login error shows the server message. Other failed
 * responses and stream errors only reach the base observer, and the view is not changed.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.AllGroup;

import java.util.List;

import io.reactivex.disposables.Disposable;

class GroupListRefreshSubscriber extends LoadingObserver<BaseModel<List<AllGroup>>> {

    final PatientPresenter presenter;

    GroupListRefreshSubscriber(PatientPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseModel<List<AllGroup>> model) {
        super.onNext(model);
        // An empty but non-null list counts as usable data and is passed on as is.
        if (model.isDataRight() && model.getData() != null) {
            List<AllGroup> data = model.getData();
            presenter.getView().showOutHospitalGroups(data);
        } else if(model.isSSOError() || model.isTIKETError() || model.isLOGINError()){
            presenter.getView().showError(model.getErrMsg());
        }
    }

    @Override
    public void onError(Throwable t) {
        // Errors stop at the base observer; no refresh-finished or empty call is made here.
        super.onError(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }
}
