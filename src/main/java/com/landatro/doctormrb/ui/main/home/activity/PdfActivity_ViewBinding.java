package com.landatro.doctormrb.ui.main.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;

/**
 * Binds PdfActivity's rootRl, the container that receives the reader view, and releases it on
 * unbind. A missing id or a non-RelativeLayout view throws at bind time, and a second unbind
 * throws.
 */
public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  public PdfActivity_ViewBinding(PdfActivity target, View source) {
    this.target = target;

    target.rootRl = Utils.findRequiredViewAsType(source, R.id.tb, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRl = null;
  }
}
