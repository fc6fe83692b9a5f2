/*
 * Observes a Long tick stream and refreshes the timer text for one fixed position in
 * NetRevistConversationActivity on each tick. The emitted value itself is ignored. The Disposable
 * is handed to the activity's timerDisposable, where the ticking can be stopped. Errors and
 * completion are ignored.
 */
package com.landatro.doctormrb.chat.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CountdownObserver implements Observer<Long> {
    final   NetRevistConversationActivity activity;
    final   int position;

    CountdownObserver(NetRevistConversationActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.timerDisposable = d;
    }

    @Override
    public void onNext(Long value) {
        activity.updateTimerText(position);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
