/*
 * Observes the hospital update request and hands non-null response data to the view's
 * onUpdateSuccess.
 */
package com.landatro.doctormrb.ui.selecthospital;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.selecthospital.bean.UpdateHospitalInfo;

import io.reactivex.disposables.Disposable;

class UpdateHospitalSubscriber extends LoadingObserver<BaseModel<UpdateHospitalInfo>> {
  final SelectHospitalPresenter presenter;

  UpdateHospitalSubscriber(SelectHospitalPresenter p, Context context) {
    super(context);
    this.presenter = p;
  }

  @Override
  public void onNext(BaseModel<UpdateHospitalInfo> got) {
    super.onNext(got);
    // A null response or null data causes no view call.
    if (got != null && got.getData() != null) {
      presenter.getView().onUpdateSuccess(got.getData());
    }
  }

  /**
   * Errors go only to the base observer, so the screen shows no failure state for this request.
   */
  @Override
  public void onError(Throwable e) {
    super.onError(e);
  }

  @Override
  public void onSubscribe(Disposable d) {
    super.onSubscribe(d);
  }
}
