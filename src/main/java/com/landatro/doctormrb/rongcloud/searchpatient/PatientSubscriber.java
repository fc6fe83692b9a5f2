/*
 * Receives each search reply on the main thread, lets LoadingObserver handle it first, then routes
 * the page's list to the view according to the request type.
 */
package com.landatro.doctormrb.rongcloud.searchpatient;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.rongcloud.searchpatient.bean.PageInfoOfHospitalInfoVo;

import io.reactivex.disposables.Disposable;

class PatientSubscriber extends LoadingObserver<BaseModel<PageInfoOfHospitalInfoVo>> {
    final PatientPresenter presenter;
    final String type;
    PatientSubscriber(PatientPresenter presenter, Context context, String type) {
        super(context);
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onNext(BaseModel<PageInfoOfHospitalInfoVo> data) {
        super.onNext(data);
        // A reply carrying data goes to the view: type "0" replaces the list and "1" appends it;
        // any other type is ignored.
        if(data != null && data.getData() != null) {
            if(type.equals("0")){
                // getView() returns the PatientListView that receives the results.
                presenter.getView().showPatients(data.getData().getList());
            }else if(type.equals("1")){
                presenter.getView().appendPatients(data.getData().getList());
            }
        }else if(data != null && data.isSSOError()){
            presenter.getView().showMessage(data.getErrMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

}
