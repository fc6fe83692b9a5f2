/*
 * Observes one ward-code list response and routes it to the presenter's view. Usable data goes to
 * showWardCodes together with the code this observer was built with. A session, ticket or login
 * error shows the server message. Any other response, and any stream error, shows the no-data
 * state, so every outcome reaches the view.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.patient.bean.WardCode;

import java.util.List;

import io.reactivex.disposables.Disposable;

class WardCodeSubscriber extends LoadingObserver<BaseModel<List<WardCode>>> {

    final PatientPresenter presenter;
    /**
     * Code given by the presenter at construction, returned with the list unchanged.
     */
    final String wardCode;

    WardCodeSubscriber(PatientPresenter presenter, Context context, String wardCode) {
        super(context);
        this.presenter = presenter;
        this.wardCode = wardCode;
    }

    @Override
    public void onNext(BaseModel<List<WardCode>> model) {
        super.onNext(model);
        // A null list is treated like a failure even when the data flag is set.
        if (model.isDataRight() && model.getData() != null) {
            List<WardCode> data = model.getData();
            presenter.getView().showWardCodes(data,wardCode);
        } else if(model.isSSOError() || model.isTIKETError() || model.isLOGINError()){
            presenter.getView().showError(model.getErrMsg());
        } else {
            // Covers failed responses that have no session, ticket or login flag.
            presenter.getView().showNoData();
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        // The no-data state follows the base observer's own error handling.
        presenter.getView().showNoData();
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }
}
