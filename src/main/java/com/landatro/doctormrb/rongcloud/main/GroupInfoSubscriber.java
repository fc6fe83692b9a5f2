/*
 * Observer for the single-group request. It lets LoadingObserver handle subscription, errors and
 * the base onNext. When the response and its data are both non-null, it passes the group to the
 * presenter's view along with the group id it was created with.
 */
package com.landatro.doctormrb.rongcloud.main;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;

import io.reactivex.disposables.Disposable;

class GroupInfoSubscriber extends LoadingObserver<BaseModel<GroupInfo>> {
  GroupInfoSubscriber(GroupPresenter presenter, Context context, String groupId) {
    super(context);
    this.presenter = presenter;
    this.groupId = groupId;
  }
  
  @Override
  public void onError(Throwable throwable) {
    super.onError(throwable);
  }
  
  @Override
  public void onNext(BaseModel<GroupInfo> model) {
    super.onNext(model);
    // A null response or null data is dropped silently; unlike the list subscriber, this path
    // never calls showEmpty.
    if (model != null && model.getData() != null)
      this.presenter.getView().showGroupInfo(model.getData(), this.groupId); 
  }
  
  @Override
  public void onSubscribe(Disposable disposable) {
    super.onSubscribe(disposable);
  }
  
  final String groupId;
  
  final GroupPresenter presenter;
}
