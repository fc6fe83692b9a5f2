/*
 * Runs one countdown tick for FlashActivity's skip label on the UI thread. It shows the label,
 * decrements the shared countdown and updates the text.
 */
package com.landatro.doctormrb.ui.flash;

import android.view.View;

class CountdownTickRunnable implements Runnable {
  final CountdownTimerTask task;

  CountdownTickRunnable(CountdownTimerTask countdownTimerTask) {
    this.task = countdownTimerTask;
  }

  @Override
  public void run() {
    this.task.activity.tvTime.setVisibility(View.VISIBLE);
    this.task.activity.countdown = this.task.activity.countdown - 1;
    this.task.activity.tvTime.setText("跳过 " + this.task.activity.countdown + "S");
    // Starting from 4, ticks show 3, 2, 1 and 0. At 0 the timer is cancelled and the label hidden.
    if (this.task.activity.countdown < 1) {
      this.task.activity.timer.cancel();
      this.task.activity.tvTime.setVisibility(View.GONE);
    }
  }
}
