/*
 * Observes a Long timer stream for the activity. On subscribe, it stores the Disposable in the
 * shared pollDisposable field so the activity can cancel it. Each emission then calls
 * updateVisitTimer with the fixed step.
 */
package com.landatro.doctormrb.rongcloud.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DelayedActionObserver implements Observer<Long> {
    final ConversationActivity activity;
    /**
     * Passed unchanged to updateVisitTimer when the timer fires, so one class serves every step.
     */
    final int step;

    DelayedActionObserver(ConversationActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.pollDisposable = d;
    }

    @Override
    public void onNext(Long aLong) {
        activity.updateVisitTimer(step);
    }

    /**
     * Errors and completion cause no action here.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
