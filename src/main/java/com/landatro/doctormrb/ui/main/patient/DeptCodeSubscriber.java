/*
 * Observes one department-code list response and routes it to the presenter's view. Usable data
 * goes to showDeptCodes together with the code this observer was built with. A session, ticket or
 * login error shows the server message. Every other response, and any stream error, shows the
 * no-data state, so the view always gets some outcome.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.patient.bean.DeptCode;

import java.util.List;

import io.reactivex.disposables.Disposable;

class DeptCodeSubscriber extends LoadingObserver<BaseModel<List<DeptCode>>> {

    final PatientPresenter presenter;
    /**
     * Code supplied by the presenter, handed back to the view unchanged next to the list.
     */
    final String deptCode;

    DeptCodeSubscriber(PatientPresenter presenter, Context context,String deptCode) {
        super(context);
        this.presenter = presenter;
        this.deptCode = deptCode;
    }

    @Override
    public void onNext(BaseModel<List<DeptCode>> model) {
        // The base loading observer handles the value before the view is updated.
        super.onNext(model);
        if (model.isDataRight() && model.getData() != null) {
            List<DeptCode> data = model.getData();
            presenter.getView().showDeptCodes(data,deptCode);
        } else if(model.isSSOError() || model.isTIKETError() || model.isLOGINError()){
            presenter.getView().showError(model.getErrMsg());
        } else {
            // Reached when the data flag is off or the data is null and no auth-type error is set.
            presenter.getView().showNoData();
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        // The no-data state is shown after the base observer has handled the error.
        presenter.getView().showNoData();
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }
}
