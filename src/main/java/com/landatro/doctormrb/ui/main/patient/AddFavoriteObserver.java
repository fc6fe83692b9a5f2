/*
 * Handles the response to an add-favorite request for the patient presenter. A response with right
 * data and a non-null payload shows a success toast and then asks the view to refresh its patient
 * count. SSO, ticket and login errors pass the server message to showError. Any other failed
 * response leads to no view call here.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

class AddFavoriteObserver extends LoadingObserver<BaseModel<String>> {
  final PatientPresenter presenter;

  AddFavoriteObserver(PatientPresenter presenter, Context context) {
    super(context);
    this.presenter = presenter;
  }

  @Override
  public void onNext(BaseModel<String> baseModel) {
    // The superclass handling runs before the response is checked, so it happens on success and on
    // failure alike.
    super.onNext(baseModel);
    if(baseModel.isDataRight()&&baseModel.getData()!=null){
        ToastUtils.showLong("添加收藏成功");
        presenter.getView().showPatientCount();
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
