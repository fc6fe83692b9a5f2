/*
 * Delivers a doctor-schedule response to the consult presenter's view without any loading
 * handling. Only a response marked as having right data reaches the view, through onArrangeLoaded.
 * Other responses, errors and completion make no call.
 */
package com.landatro.doctormrb.services.consult;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.services.consult.bean.DoctorArrange;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

class ArrangeNextObserver implements Observer<BaseModel<DoctorArrange>> {
  final ConsultPresenter presenter;

  ArrangeNextObserver(ConsultPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSubscribe(Disposable d) {

  }

  @Override public void onNext(BaseModel<DoctorArrange> result) {
    if (result.isDataRight()) {
      presenter.getView().onArrangeLoaded(result.getData());
    }
  }

  @Override public void onError(Throwable e) {

  }

  @Override public void onComplete() {

  }
}
