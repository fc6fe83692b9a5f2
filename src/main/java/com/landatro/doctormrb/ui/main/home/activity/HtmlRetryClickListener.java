/*
 * Retry action for HtmlActivity's error page: it hides the error layout, shows the WebView again
 * and reruns initData to load the content anew.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import android.view.View;

class HtmlRetryClickListener implements View.OnClickListener {
  final HtmlActivity activity;

  HtmlRetryClickListener(HtmlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // 重新打开界面
    activity.liner_error_page.setVisibility(View.GONE);
    activity.mWebView.setVisibility(View.VISIBLE);
    activity.initData();
  }
}
