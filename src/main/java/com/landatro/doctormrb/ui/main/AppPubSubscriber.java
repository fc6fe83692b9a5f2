/*
 * Handles the yes/no reply to a request made for one AppPubDto. A true answer lets the home
 * fragment check notifications and navigate for that dto. Anything else shows the server's error
 * text. On normal completion it broadcasts a message-list refresh over EventBus.
 */
package com.landatro.doctormrb.ui.main;

import android.content.Context;

import app.model.KeyValue;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.home.bean.AppPubDto;
import com.dorredor.baseframe.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class AppPubSubscriber extends LoadingObserver<BaseModel<Boolean>> {
    final HomeActivity activity;
    final AppPubDto dto;

    AppPubSubscriber(HomeActivity activity, Context context, AppPubDto dto) {
        super(context);
        this.activity = activity;
        this.dto = dto;
    }

    @Override
    public void onNext(BaseModel<Boolean> model) {
        super.onNext(model);
        // A null answer, as a failure reply carries, counts as false.
        if (Boolean.TRUE.equals(model.getData())) {
            // Uses the dto captured at construction, so one subscriber serves one request.
            activity.homeFragment.checkNotifyAndNavigate(dto);
        } else {
            ToastUtils.showLongMessage(model.getErrMsg());
        }

    }

    @Override
    public void onComplete() {
        super.onComplete();
        // RxJava calls onComplete only after a normal finish, so a failed request posts no
        // refresh.
        EventBus.getDefault().post(new KeyValue("MSG_LIST_REFRESH",""));
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
