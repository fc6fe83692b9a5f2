/*
 * Handles the tap that leaves a web page's fullscreen custom view in AdvertisActivity. It undoes
 * the fullscreen layout and tells the web content the view is now hidden.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import android.content.pm.ActivityInfo;
import android.view.View;

class AdvertisFullscreenExitListener implements View.OnClickListener {
  final AdvertisActivity activity;

  AdvertisFullscreenExitListener(AdvertisActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // With no fullscreen view showing, the tap does nothing, so repeated taps after teardown are
    // harmless.
    if (activity.customView == null) {
      return;
    }
    activity.conTopLayout.setVisibility(View.VISIBLE);
    activity.customView.setVisibility(View.GONE);
    activity.mLayout.removeView(activity.customView);
    activity.fabDelete.setVisibility(View.GONE);
    activity.customView = null;
    activity.mLayout.setVisibility(View.GONE);
    // Failures from the callback are swallowed, so the portrait reset below still runs.
    try {
      activity.customViewCallback.onCustomViewHidden();
    } catch (Exception e) {
      // ignored
    }

    //退出全屏后自适应为竖屏
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }
}
