/*
 * Handles a doctor-schedule response through LoadingObserver, built with the given context, and
 * passes the outcome to the consult presenter's view. Right data goes to onArrangeLoaded, and a
 * token error's message goes to onArrangeError.
 */
package com.landatro.doctormrb.services.consult;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.services.consult.bean.DoctorArrange;

import io.reactivex.disposables.Disposable;

class ArrangeObserver extends LoadingObserver<BaseModel<DoctorArrange>> {
  final ConsultPresenter presenter;

  ArrangeObserver(ConsultPresenter presenter, Context context) {
    super(context);
    this.presenter = presenter;
  }

  @Override public void onNext(BaseModel<DoctorArrange> result) {
    // LoadingObserver sees each response before either view callback runs.
    super.onNext(result);
    if (result.isDataRight()) {
      presenter.getView().onArrangeLoaded(result.getData());
    } else if (result.isTOKENError()) {
      presenter.getView().onArrangeError(result.getErrMsg());
    }
  }

  @Override public void onError(Throwable e) {
    super.onError(e);
  }

  @Override public void onSubscribe(Disposable d) {
    super.onSubscribe(d);
  }
}
