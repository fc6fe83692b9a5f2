/*
 * Observer for the group-list request. After LoadingObserver's own handling, it shows the list on
 * the presenter's view when data is present and shows the empty state otherwise. Errors go only to
 * LoadingObserver.
 */
package com.landatro.doctormrb.rongcloud.main;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;

import io.reactivex.disposables.Disposable;

import java.util.List;

class GroupListSubscriber extends LoadingObserver<BaseModel<List<GroupInfo>>> {
  GroupListSubscriber(GroupPresenter presenter, Context context) {
    super(context);
    this.presenter = presenter;
  }
  
  @Override
  public void onError(Throwable throwable) {
    super.onError(throwable);
  }
  
  @Override
  public void onNext(BaseModel<List<GroupInfo>> model) {
    super.onNext(model);
    // An empty but non-null list still goes to showGroupList rather than showEmpty. Only a null
    // response or null data reaches showEmpty.
    if (model != null && model.getData() != null) {
      List<GroupInfo> groupList = model.getData();
      ((GroupListView)this.presenter.getView()).showGroupList(groupList);
    } else {
      this.presenter.getView().showEmpty();
    } 
  }
  
  @Override
  public void onSubscribe(Disposable disposable) {
    super.onSubscribe(disposable);
  }
  
  final GroupPresenter presenter;
}
