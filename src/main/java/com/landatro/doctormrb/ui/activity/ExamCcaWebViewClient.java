/*
 * Keeps every navigation inside the WebView and shows a loading dialog from the start of a page
 * until it finishes.
 */
package com.landatro.doctormrb.ui.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.landatro.doctormrb.rongcloud.utils.DialogUtils;

class ExamCcaWebViewClient extends WebViewClient {
  final ExamCcaActivity activity;

  ExamCcaWebViewClient(ExamCcaActivity examCcaActivity) {
    this.activity = examCcaActivity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Returning true after loading the URL here means the host handles the link. Every link and
    // redirect therefore stays in this view.
    view.loadUrl(url);
    return true;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    // Each page start shows the dialog and each finish hides it, so redirects can toggle it
    // several times.
    DialogUtils.showLoading(this.activity);
    super.onPageStarted(view, url, favicon);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    DialogUtils.hideLoading(this.activity);
    super.onPageFinished(view, url);
  }
}
