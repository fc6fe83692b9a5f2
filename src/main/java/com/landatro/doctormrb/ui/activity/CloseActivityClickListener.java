/*
 * Click listener that finishes the given activity. HTML5WebView attaches it to its close panel
 * through setFinishOnClick.
 */
package com.landatro.doctormrb.ui.activity;

import android.app.Activity;
import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
  final Activity activity;
  final HTML5WebView webView;

  CloseActivityClickListener(HTML5WebView html5WebView,Activity activity) {
    this.webView = html5WebView;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.finish();
  }
}
