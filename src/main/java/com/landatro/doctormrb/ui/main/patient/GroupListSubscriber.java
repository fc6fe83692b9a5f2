/*
 * Observes the all-groups list response and passes usable data to showGroupList. A session, ticket
 * or login error shows the server message. Any other failed response, like a stream error, goes no
 * further than the base loading observer, so the view keeps its current content.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.AllGroup;

import java.util.List;

import io.reactivex.disposables.Disposable;

class GroupListSubscriber extends LoadingObserver<BaseModel<List<AllGroup>>> {

    final PatientPresenter presenter;

    GroupListSubscriber(PatientPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseModel<List<AllGroup>> model) {
        super.onNext(model);
        // A null payload with a good flag falls to the error check and, without an auth flag, does
        // nothing.
        if (model.isDataRight() && model.getData() != null) {
            List<AllGroup> data = model.getData();
            presenter.getView().showGroupList(data);
        } else if(model.isSSOError() || model.isTIKETError() || model.isLOGINError()){
            presenter.getView().showError(model.getErrMsg());
        }
    }

    @Override
    public void onError(Throwable t) {
        // Nothing beyond the base observer handles the failure.
        super.onError(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }
}
