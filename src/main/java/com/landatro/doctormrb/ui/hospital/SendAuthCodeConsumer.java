/*
 * When the phone and password check passes, asks the presenter to send an SMS code and starts a
 * 60-tick countdown on the resend button through CountdownSubscriber.
 */
package com.landatro.doctormrb.ui.hospital;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

class SendAuthCodeConsumer implements Consumer<Boolean> {

    final HospitalAcyivity activity;

    SendAuthCodeConsumer(HospitalAcyivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            // The code request and the countdown start together; ticks are delivered on the main
            // thread so the button can be updated, and the chain ends on the activity's DESTROY
            // event.
            activity.presenter.sendCode(activity.buildLoginParams());
            // 每秒计时一次，共60次
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .take(60L)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CountdownSubscriber(this));
        }
    }
}
