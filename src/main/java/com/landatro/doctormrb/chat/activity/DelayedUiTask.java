/*
 * Bridges the Timer's background thread to the UI thread, because ending the order touches views.
 */
package com.landatro.doctormrb.chat.activity;

import java.util.TimerTask;

/**
 * Runs after the end-order request succeeded (on the Timer's thread) and ends the order on the
 * activity's UI thread.
 */
class DelayedUiTask extends TimerTask {
    final EndOrderObserver observer;

    DelayedUiTask(EndOrderObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        // Reaches the activity through the observer, so the task holds no activity of its own.
        observer.activity.runOnUiThread(observer.activity::endOrder);
    }
}
