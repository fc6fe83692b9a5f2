/*
 * Delivers a group-info response to the presenter's view. The loading handling comes from
 * LoadingObserver, and the other overrides only delegate to it.
 */
package com.landatro.doctormrb.rongcloud.groupdetail;

import android.content.Context;

import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;

import io.reactivex.disposables.Disposable;

class GroupInfoSubscriber extends LoadingObserver<com.landatro.doctormrb.common.net.model.BaseModel<GroupInfo>> {
    final GroupDetailPresenter presenter;

    GroupInfoSubscriber(GroupDetailPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(com.landatro.doctormrb.common.net.model.BaseModel<GroupInfo> data) {
        super.onNext(data);
        // A null response or a null payload is dropped silently, so the view is not called and
        // keeps whatever it showed before. Otherwise the GroupInfo goes to onGroupInfoLoaded on
        // the main thread.
        if (data != null) {
            if (data.getData() != null) {
                presenter.getView()
                        .onGroupInfoLoaded(data.getData());
            }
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
