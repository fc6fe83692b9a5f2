/*
 * Observes a group-list response for the paged out-hospital load and passes usable data to
 * showGroupList. A session, ticket or login error shows the server message. Other failed responses
 * and stream errors only reach the base observer, so the view keeps whatever it showed before.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.AllGroup;

import java.util.List;

import io.reactivex.disposables.Disposable;

class GroupListPageSubscriber extends LoadingObserver<BaseModel<List<AllGroup>>> {

    final PatientPresenter presenter;

    GroupListPageSubscriber(PatientPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseModel<List<AllGroup>> model) {
        super.onNext(model);
        // Both the data flag and a non-null list are required; an empty list still passes and is
        // shown.
        if (model.isDataRight() && model.getData() != null) {
            List<AllGroup> data = model.getData();
            presenter.getView().showGroupList(data);
        } else if(model.isSSOError() || model.isTIKETError() || model.isLOGINError()){
            presenter.getView().showError(model.getErrMsg());
        }
    }

    @Override
    public void onError(Throwable t) {
        // No view callback runs here, so the view is left as it was.
        super.onError(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }
}
