/*
 * Mirrors WebView load progress into HtmlActivity's progress bar and feeds page titles to its
 * title bar. Each title is also stored in pageTitle, which HtmlWebViewClient checks before showing
 * its error page.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.dorredor.baseframe.utils.ResourceUtils;

import io.rong.callkit.R;

class HtmlWebChromeClient extends WebChromeClient {
  final HtmlActivity activity;

  HtmlWebChromeClient(HtmlActivity activity) {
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
    activity.pageTitle = s;
    if (TextUtils.isEmpty(activity.extraTitle)) {
      // Applies only when no extraTitle was supplied. A title such as "404 Not Found" shows the
      // app name instead, while "Notice 404" is shown as it is.
      if (!TextUtils.isEmpty(s) && (s.startsWith("404") || s.startsWith("500"))) {
        activity.titleBar.setTitle(ResourceUtils.getString2(R.string.app_name));
      } else {
        activity.titleBar.setTitle(s);
      }
    }
  }
}
