/*
 * Sends an in-hospital JhMessage response to the view. The action code picks which view method
 * gets the payload: "0" goes to showInHospitalMessage and "1" goes to showJhMessageDetail. SSO,
 * ticket and login errors go to showError. A transport error calls onLoadComplete so the view can
 * end its loading state. A failed response of any other kind calls no view method.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.patient.inhospital.JhMessage;

import io.reactivex.disposables.Disposable;

class InHospitalDetailObserver extends LoadingObserver<BaseModel<JhMessage>> {
  final PatientPresenter presenter;

  final String action;

  InHospitalDetailObserver(PatientPresenter presenter, Context context, String action) {
    super(context);
    this.presenter = presenter;
    this.action=action;
  }

  @Override
  public void onNext(BaseModel<JhMessage> jhMessageBaseModel) {
    super.onNext(jhMessageBaseModel);
    if(jhMessageBaseModel.isDataRight()&&jhMessageBaseModel.getData()!=null){
        JhMessage data = jhMessageBaseModel.getData();
        // The same JhMessage object goes to whichever method is chosen. A code other than "0" or
        // "1" drops the payload without notice.
        if(action.equals("0")){
            presenter.getView().showInHospitalMessage(data);
        }else if(action.equals("1")){
            presenter.getView().showJhMessageDetail(data);
        }
    }else if(jhMessageBaseModel.isSSOError()||jhMessageBaseModel.isTIKETError()||jhMessageBaseModel.isLOGINError()){
        presenter.getView().showError(jhMessageBaseModel.getErrMsg());
    }
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    // Only the error path calls onLoadComplete. Neither success branch does, so any loading end on
    // success depends on the view methods or the superclass.
    presenter.getView().onLoadComplete();
  }

  @Override
  public void onSubscribe(Disposable d) {
    super.onSubscribe(d);
  }
}
