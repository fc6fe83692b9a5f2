/*
 * Binds and releases ShareAppActivity's view fields: the constructor looks up each view by id in
 * the given root view and assigns it, and unbind clears them again.
 */
package com.landatro.doctormrb.ui.shareapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;

public class ShareAppActivity_ViewBinding implements Unbinder {
  private ShareAppActivity target;

  public ShareAppActivity_ViewBinding(ShareAppActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.llGoBack = Utils.findRequiredViewAsType(source, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
    target.tvShareApp = Utils.findRequiredViewAsType(source, R.id.tv_share_app, "field 'tvShareApp'", TextView.class);
    target.ivAppShare = Utils.findRequiredViewAsType(source, R.id.iv_appShare, "field 'ivAppShare'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareAppActivity target = this.target;
    // A second unbind call fails here, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping the inflated views reachable.
    target.llGoBack = null;
    target.tvShareApp = null;
    target.ivAppShare = null;
    target.tvTopTitle = null;
  }
}
