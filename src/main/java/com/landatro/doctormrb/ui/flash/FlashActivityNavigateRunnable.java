/*
 * Delayed action posted by startCountdown that runs FlashActivity.navigateNext when the Handler
 * fires.
 */
package com.landatro.doctormrb.ui.flash;

class FlashActivityNavigateRunnable implements Runnable {
  final FlashActivity activity;

  FlashActivityNavigateRunnable(FlashActivity flashActivity) {
    this.activity = flashActivity;
  }

  @Override
  public void run() {
    this.activity.navigateNext();
  }
}
