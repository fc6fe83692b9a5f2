/*
 * Observes a single-group response for the detail screen. Usable data goes to showGroupDetail, and
 * a session, ticket or login error shows the server message. Any other failed response leaves the
 * view untouched. On a stream error, only the progress indicator is hidden.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.AllGroup;

import io.reactivex.disposables.Disposable;

class GroupDetailSubscriber extends LoadingObserver<BaseModel<AllGroup>> {

    final PatientPresenter presenter;

    GroupDetailSubscriber(PatientPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseModel<AllGroup> model) {
        super.onNext(model);
        // A response that fails without a session, ticket or login flag matches neither branch and
        // makes no view call.
        if (model.isDataRight() && model.getData() != null) {
            AllGroup data = model.getData();
            presenter.getView().showGroupDetail(data);
        } else if(model.isSSOError() || model.isTIKETError() || model.isLOGINError()){
            presenter.getView().showError(model.getErrMsg());
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        // Only progress is dismissed on error; no message or empty state is shown.
        presenter.getView().hideProgress();
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }
}
