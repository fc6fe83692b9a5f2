/*
 * Receives the department-code response on the main thread and routes it to the view. Usable data
 * goes to showDeptCodes with the caller's type, an SSO error shows the server's message, and any
 * other reply shows showLoadError. A transport error shows a fixed failure message instead.
 */
package com.landatro.doctormrb.ui.main.home.apartment;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.patient.bean.DeptCode;

import java.util.List;

import io.reactivex.disposables.Disposable;

class DeptCodeSubscriber extends LoadingObserver<BaseModel<List<DeptCode>>> {

    final DoctorRoundPresenter presenter;
    /**
     * Refresh type from loadDeptCodes, passed back untouched to showDeptCodes.
     */
    final String type;

    DeptCodeSubscriber(DoctorRoundPresenter presenter, Context context, String type) {
        super(context);
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.presenter.getView().showErrorMessage("获取数据失败");
    }

    @Override
    public void onNext(BaseModel<java.util.List<DeptCode>> model) {
        super.onNext(model);
        // A success flag with null data falls through to the SSO check and then, if that fails
        // too, to showLoadError.
        if (model.isDataRight() && model.getData() != null) {
            List<DeptCode> deptCodes = model.getData();
            DoctorRoundPresenter roundPresenter = this.presenter;
            roundPresenter.getView().showDeptCodes(deptCodes, this.type);
        } else if (model.isSSOError()) {
            this.presenter.getView().showErrorMessage(model.getErrMsg());
        } else {
            this.presenter.getView().showLoadError();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }
}
