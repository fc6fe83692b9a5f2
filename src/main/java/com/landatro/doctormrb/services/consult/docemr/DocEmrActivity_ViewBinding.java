/*
 * Binds DocEmrActivity's view fields to views found in source and attaches BackClickListener to
 * the back view. unbind clears those fields and removes the listener. The description strings go
 * into the error raised when a required view is missing.
 */
package com.landatro.doctormrb.services.consult.docemr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DocEmrActivity_ViewBinding implements Unbinder {
  private DocEmrActivity target;

  private View goBackView;

  public DocEmrActivity_ViewBinding(final DocEmrActivity target, View source) {
    this.target = target;

    View view;
    target.docrcyer = Utils.findRequiredViewAsType(source, R.id.docrcyer, "field 'docrcyer'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_back, "field 'llGoBack' and method 'onViewClicked'");
    target.llGoBack = Utils.castView(view, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
    // The back view is kept so that unbind can remove its click listener.
    goBackView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.conTopLayout = Utils.findRequiredViewAsType(source, R.id.con_top_layout, "field 'conTopLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DocEmrActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.docrcyer = null;
    target.llGoBack = null;
    target.tvTopTitle = null;
    target.conTopLayout = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
