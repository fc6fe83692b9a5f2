/*
 * Handles a string response for the patient presenter. A right response with a non-null payload
 * makes the view show a tip message, and SSO, ticket and login errors go to showError. A transport
 * error or any other failed response leads to no view call here.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;

import io.reactivex.disposables.Disposable;

class PatientEmptyResultObserver extends LoadingObserver<BaseModel<String>> {
  final PatientPresenter presenter;

  PatientEmptyResultObserver(PatientPresenter presenter, Context context) {
    super(context);
    this.presenter = presenter;
  }

  @Override
  public void onNext(BaseModel<String> stringBaseModel) {
    super.onNext(stringBaseModel);
    if(stringBaseModel.isDataRight()&&stringBaseModel.getData()!=null){
        // The payload text is not shown. Only its presence is checked, and a fixed empty string is
        // passed instead.
        presenter.getView().showTipMessage("");
    }else if(stringBaseModel.isSSOError()||stringBaseModel.isTIKETError()||stringBaseModel.isLOGINError()){
        presenter.getView().showError(stringBaseModel.getErrMsg());
    }
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
  }

  @Override
  public void onSubscribe(Disposable d) {
    super.onSubscribe(d);
  }
}
