package com.landatro.doctormrb.ui.Register;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

class ResetAuthConsumer implements d.a.b.e_2<Boolean> {
    final RegisterActitity activity;

    ResetAuthConsumer(RegisterActitity actitity) {
        activity = actitity;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            activity.presenter.requestSendCode(activity.buildSendCodeParams());
            // 60 second countdown, one tick per second
            d.a.i.a(0L, 1L, TimeUnit.SECONDS).a(60L)
                    .b(d.a.f.b_2.b())// 指定订阅所运行的线程
                    .a(d.a.a.b.b_2.a())// 指定Subscriber回调所运行在的线程
                    .a(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .a(new CountdownSubscriber(this));

        }
    }
}
