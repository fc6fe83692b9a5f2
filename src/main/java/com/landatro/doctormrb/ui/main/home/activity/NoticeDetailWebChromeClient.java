package com.landatro.doctormrb.ui.main.home.activity;

import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Drives NoticeDetailHtmlActivity's progress bar from load progress, hiding it at 100. Unless an
 * extraTitle was supplied, it shows each received page title in tv_scheduleTime.
 */
class NoticeDetailWebChromeClient extends WebChromeClient {
  final NoticeDetailHtmlActivity activity;

  NoticeDetailWebChromeClient(NoticeDetailHtmlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    if (newProgress == 100) {
      activity.mProgressBar.setVisibility(View.GONE);
    }
    activity.mProgressBar.setProgress(newProgress);
  }

  @Override
  public void onReceivedTitle(WebView webView, String s) {
    super.onReceivedTitle(webView, s);
    // Unlike HtmlWebChromeClient, titles starting with 404 or 500 are shown unchanged here.
    if (TextUtils.isEmpty(activity.extraTitle)) {
      activity.tv_scheduleTime.setText(s);
    }
  }
}
