/*
 * Observes the activity's countdown stream. The subscription is kept in the shared orderTimer
 * field so the activity can cancel it later, and every tick calls updateCountdownText. Errors and
 * completion cause no action.
 */
package com.landatro.doctormrb.rongcloud.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TimerTickObserver implements Observer<Long> {
    final ConversationActivity activity;

    TimerTickObserver(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.orderTimer = d;
    }

    @Override
    public void onNext(Long aLong) {
        activity.updateCountdownText();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
