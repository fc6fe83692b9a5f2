/*
 * Watches HtmlActivity's WebView for HTTP errors and navigation. A 404 or 500 switches to the
 * activity's error page only when the title stored by HtmlWebChromeClient also starts with 404 or
 * 500. tel: links become a dialer intent gated on the CALL_PHONE permission, and all other links
 * load in place.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dorredor.baseframe.utils.ResourceUtils;

import io.rong.callkit.R;

/**
 * Shows the in-app error page on HTTP errors and opens tel: links in the dialer for the user to
 * confirm.
 */
class HtmlWebViewClient extends WebViewClient {
  final HtmlActivity activity;

  HtmlWebViewClient(HtmlActivity activity) {
    this.activity = activity;
  }

  @TargetApi(Build.VERSION_CODES.M)
  @Override
  public void onReceivedHttpError(
      WebView view, WebResourceRequest request, WebResourceResponse response) {
    super.onReceivedHttpError(view, request, response);
    int code = response.getStatusCode();
    System.out.println("onReceivedHttpError code = " + code);
    String specialTag = activity.getIntent().getStringExtra("specialTag");
    // Both tests must pass. A 404 on a page whose title does not start with 404 or 500 keeps the
    // WebView visible.
    if ((404 == code || 500 == code)
        && !TextUtils.isEmpty(activity.pageTitle)
        && (activity.pageTitle.startsWith("404") || activity.pageTitle.startsWith("500"))) {
      view.setVisibility(View.GONE);
      activity.liner_error_page.setVisibility(View.VISIBLE);
      activity.titleBar.setTitle(ResourceUtils.getString2(R.string.app_name));
      activity.errorCode = code;
    }
  }

  // 拦截拨号实现app内拨号功能
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (url.contains("tel:")) {
      String phoneNum = url.substring(url.lastIndexOf("/") + 1);
      Intent intent = new Intent(Intent.ACTION_DIAL);
      Uri data = Uri.parse(phoneNum.startsWith("tel:") ? phoneNum : "tel:" + phoneNum);
      intent.setData(data);
      if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
          == PackageManager.PERMISSION_GRANTED) {
        activity.startActivity(intent);
        return true;
      } else {
        // Without CALL_PHONE, this link is not dialed and only the permission request with code 1
        // is made. Both branches report the URL as handled.
        ActivityCompat.requestPermissions(
            activity,
            new String[] {Manifest.permission.CALL_PHONE},
            1);
        return true;
      }
    } else {
      // Other URLs load into this same WebView and are reported handled, so navigation stays
      // inside the app.
      view.loadUrl(url);
      return true;
    }
  }
}
