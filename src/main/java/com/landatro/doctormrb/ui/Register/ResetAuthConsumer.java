/*
 * Acts on PhoneValidFunction's verdict. A valid phone sends the code request and starts the resend
 * countdown that CountdownSubscriber displays; false does nothing, because checkPhone has already
 * shown why.
 */
package com.landatro.doctormrb.ui.Register;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

class ResetAuthConsumer implements Consumer<Boolean> {
    final RegisterActitity activity;

    ResetAuthConsumer(RegisterActitity actitity) {
        activity = actitity;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            // The countdown starts right after the request without waiting for the reply. It ticks
            // 0 to 59, with the first tick at once, completes after that, and is cut off when the
            // activity is destroyed.
            activity.presenter.requestSendCode(activity.buildSendCodeParams());
            // 60 second countdown, one tick per second
            Observable.interval(0L, 1L, TimeUnit.SECONDS).take(60L)
                    .subscribeOn(Schedulers.io())// 指定订阅所运行的线程
                    .observeOn(AndroidSchedulers.mainThread())// 指定Subscriber回调所运行在的线程
                    .compose(activity.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CountdownSubscriber(this));

        }
    }
}
