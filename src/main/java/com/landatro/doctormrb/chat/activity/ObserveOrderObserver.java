/*
 * Confirms a high-observation change driven by a status string. After a valid response it stores
 * "1" under "issueFlag" when status is "1" and "2" otherwise, toasts the result, and posts
 * "ObserionOrder" on EventBus.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;

import app.model.KeyValue;

import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class ObserveOrderObserver extends LoadingObserver<BaseModel<Boolean>> {
    final ConsultConversationActivity activity;
    /**
     * Status sent with the request: "1" is read as cancelling high observation and anything else
     * as marking it, so "0", for example, stores "2".
     */
    final String status;

    ObserveOrderObserver(ConsultConversationActivity activity, Context context, String status) {
        super(context);
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

    @Override
    public void onNext(BaseModel<Boolean> response) {
        super.onNext(response);
        if (response.isDataRight()) {
            // 处理高度观察或取消高度观察的结果
            if (status.equals("1")) {
                SpUtils.getDefault().putString2("issueFlag", "1");
                ToastUtils.showLongMessage("已经取消高度观察！");
            } else {
                SpUtils.getDefault().putString2("issueFlag", "2");
                ToastUtils.showLongMessage("已经标记为高度观察！");
            }

            // The event is posted only after the preference is written, so listeners that read
            // "issueFlag" see the new value; an invalid response writes and posts nothing.
            EventBus.getDefault().post(new KeyValue("ObserionOrder", ""));
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
