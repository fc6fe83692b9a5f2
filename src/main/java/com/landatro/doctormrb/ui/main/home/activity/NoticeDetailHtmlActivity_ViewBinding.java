/*
 * Binds and releases NoticeDetailHtmlActivity's status bar, back button, title text, toolbar,
 * WebView and progress bar. The constructor stores each looked-up view into the activity's fields,
 * which the detail web client and content callback read. unbind clears them again and may run only
 * once.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.tencent.smtt.sdk.WebView;

public class NoticeDetailHtmlActivity_ViewBinding implements Unbinder {
  private NoticeDetailHtmlActivity target;

  public NoticeDetailHtmlActivity_ViewBinding(NoticeDetailHtmlActivity target, View source) {
    this.target = target;

    // Lookups reference ids through several R classes. Each id must exist in the inflated layout
    // with the declared class, or the binding throws IllegalStateException naming the field.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.back = Utils.findRequiredViewAsType(source, io.rong.callkit.R.id.back, "field 'back'", ImageButton.class);
    target.tv_scheduleTime = Utils.findRequiredViewAsType(source, R.id.tv_scheduleTime, "field 'tv_scheduleTime'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NoticeDetailHtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail the check above.
    this.target = null;

    target.statusBar = null;
    target.back = null;
    target.tv_scheduleTime = null;
    target.toolbar = null;
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
