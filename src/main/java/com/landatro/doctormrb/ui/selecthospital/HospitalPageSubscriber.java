/*
 * Observes one hospital page request. On a response with data it replaces the screen's list when
 * the load type is "0" and appends to it when the type is "1". On an error it shows the failure
 * panel.
 */
package com.landatro.doctormrb.ui.selecthospital;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.selecthospital.bean.PageInfoOfHospitalInfoVo;

import io.reactivex.disposables.Disposable;

class HospitalPageSubscriber extends LoadingObserver<BaseModel<PageInfoOfHospitalInfoVo>> {
  final SelectHospitalPresenter presenter;
  final String loadType;

  HospitalPageSubscriber(SelectHospitalPresenter p, Context context, String loadType) {
    super(context);
    this.presenter = p;
    this.loadType = loadType;
  }

  @Override
  public void onNext(BaseModel<PageInfoOfHospitalInfoVo> got) {
    super.onNext(got);
    // A null response, null data or any other load type leaves the list as it is. The base
    // observer has already run for the response by this point.
    if (got != null && got.getData() != null) {
      if (loadType.equals("0")) {
        presenter.getView().showHospitals(got.getData());
      } else if (loadType.equals("1")) {
        presenter.getView().appendHospitals(got.getData());
      }
    }
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    presenter.getView().showLoadError();
  }

  @Override
  public void onSubscribe(Disposable d) {
    super.onSubscribe(d);
  }
}
