/*
 * Timer task that posts a tick from the Timer's background thread to FlashActivity's UI thread,
 * where views may be changed.
 */
package com.landatro.doctormrb.ui.flash;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
  final FlashActivity activity;

  CountdownTimerTask(FlashActivity flashActivity) {
    this.activity = flashActivity;
  }

  @Override
  public void run() {
    this.activity.runOnUiThread(new CountdownTickRunnable(this));
  }
}
