/*
 * Observes the end-order request for the consult activity, with LoadingObserver's handling around
 * it. On a confirmed success it logs the time and runs a DelayedUiTask once after one second;
 * otherwise it shows a failure toast.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.untils.DateUtils;
import com.dorredor.baseframe.utils.LogUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

class EndOrderObserver extends LoadingObserver<BaseModel<Boolean>> {
    final ConsultConversationActivity activity;

    EndOrderObserver(ConsultConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<Boolean> model) {
        // super.onNext runs first, so LoadingObserver's handling comes before the success check.
        super.onNext(model);
        // Both checks must pass: a valid response whose data is false still goes to the failure
        // toast.
        if (model.isDataRight() && model.getData()) {
            LogUtils.d("测试时间------kaishi---" + DateUtils.getCurrentTime());
            try {
                // The task gets this observer. A new Timer runs it once, 1000 ms later, on the
                // timer's own background thread, not the main thread.
                TimerTask timerTask = new DelayedUiTask(this);
                Timer timer = new Timer();
                timer.schedule(timerTask, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.show("结束订单失败！");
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
