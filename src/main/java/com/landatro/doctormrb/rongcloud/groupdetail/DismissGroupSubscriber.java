/*
 * Handles the dismiss-group response. A success code broadcasts a named event and then calls
 * ActivityUtil.finishAll. The loading behaviour comes from LoadingObserver, and the onError and
 * onSubscribe overrides only delegate to it.
 */
package com.landatro.doctormrb.rongcloud.groupdetail;

import android.content.Context;

import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.rongcloud.utils.ActivityUtil;
import com.landatro.doctormrb.untils.NamedValue;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

class DismissGroupSubscriber extends LoadingObserver<com.landatro.doctormrb.common.net.model.BaseModel<String>> {
    final GroupDetailPresenter presenter;

    DismissGroupSubscriber(GroupDetailPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(com.landatro.doctormrb.common.net.model.BaseModel<String> data) {
        super.onNext(data);
        // The event is posted before finishAll so that EventBus subscribers receive it first. A
        // non-"0" code does nothing beyond the base-class handling.
        if (data.getErrCode().equals("0")){   // errCode 为 "0" 表示操作成功
            EventBus.getDefault().post(new NamedValue("DIS_MISS_GROUP", ""));
            ActivityUtil.finishAll();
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
