package com.landatro.doctormrb.ui.hospital;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

/**
 * Acts only when validation passed; a false result sends nothing.
 */
class SendAuthCodeConsumer implements d.a.b.e_2<Boolean> {

    final HospitalAcyivity activity;

    SendAuthCodeConsumer(HospitalAcyivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            // Sends the code, then starts the countdown whatever the send result is.
            // bindUntilEvent ends it when the activity is destroyed.
            activity.presenter.sendCode(activity.buildLoginParams());
            // 每秒计时一次，共60次
            d.a.i.a(0L, 1L, TimeUnit.SECONDS)
                    .a(60L)
                    .b(d.a.f.b_2.b())
                    .a(d.a.a.b.b_2.a())
                    .a(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .a(new CountdownSubscriber(this));
        }
    }
}
