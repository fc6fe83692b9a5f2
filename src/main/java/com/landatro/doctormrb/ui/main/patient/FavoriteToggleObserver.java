/*
 * Handles the response to a favorite request, and the action code chosen by the caller picks the
 * view update. On a right response with a non-null payload, "0" hides the empty state and "1"
 * finishes a refresh. SSO, ticket and login errors go to showError. A transport error shows a
 * failure toast about cancelling a favorite, whatever the action was.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

class FavoriteToggleObserver extends LoadingObserver<BaseModel<String>> {
  final PatientPresenter presenter;

  final String action;

  FavoriteToggleObserver(PatientPresenter presenter, Context context, String action) {
    super(context);
    this.presenter = presenter;
    this.action=action;
  }

  @Override
  public void onNext(BaseModel<String> stringBaseModel) {
    super.onNext(stringBaseModel);
    if(stringBaseModel.isDataRight()&&stringBaseModel.getData()!=null){
        // action must be non-null, because equals is called on it. Any code other than "0" or "1"
        // leaves the view untouched on success.
        if(action.equals("0")){
           presenter.getView().hideEmpty();
        }else if(action.equals("1")){
            presenter.getView().finishRefresh();
        }
    }else if(stringBaseModel.isSSOError()||stringBaseModel.isTIKETError()||stringBaseModel.isLOGINError()){
        presenter.getView().showError(stringBaseModel.getErrMsg());
    }
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    // This toast fires after the superclass error handling, and no view method is called, so the
    // view keeps its current state.
    ToastUtils.showLong("取消收藏失败");
  }

  @Override
  public void onSubscribe(Disposable d) {
    super.onSubscribe(d);
  }
}
