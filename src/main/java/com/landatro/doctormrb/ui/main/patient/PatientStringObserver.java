/*
 * Shows the string payload of a successful response as a tip in the patient view. Right responses
 * with a non-null payload reach showTip. SSO, ticket and login errors go to showError, and other
 * failures, including transport errors, call no view method.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;

import io.reactivex.disposables.Disposable;

class PatientStringObserver extends LoadingObserver<BaseModel<String>> {
  final PatientPresenter presenter;

  PatientStringObserver(PatientPresenter presenter, Context context) {
    super(context);
    this.presenter = presenter;
  }

  @Override
  public void onNext(BaseModel<String> baseModel) {
    super.onNext(baseModel);
    if(baseModel.isDataRight()&&baseModel.getData()!=null){
        String data = baseModel.getData();
        // The server text is shown as received, with no trimming or empty check, so an empty
        // string is passed to showTip as well.
        presenter.getView().showTip(data);
    }else if(baseModel.isSSOError()||baseModel.isTIKETError()||baseModel.isLOGINError()){
        presenter.getView().showError(baseModel.getErrMsg());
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
