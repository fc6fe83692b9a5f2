/*
 * Clears the patient view's list once a request succeeds. The string payload only has to be
 * non-null, because its content is never read. SSO, ticket and login errors go to showError, and
 * every other failure, including transport errors, leaves the list as it is.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;

import io.reactivex.disposables.Disposable;

class PatientSuccessObserver extends LoadingObserver<BaseModel<String>> {
  final PatientPresenter presenter;

  PatientSuccessObserver(PatientPresenter presenter, Context context) {
    super(context);
    this.presenter = presenter;
  }

  @Override
  public void onNext(BaseModel<String> baseModel) {
    super.onNext(baseModel);
    if(baseModel.isDataRight()&&baseModel.getData()!=null){
        // The list is cleared here and nothing is reloaded, so any refill has to come from a later
        // call.
        presenter.getView().clearList();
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
