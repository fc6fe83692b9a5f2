/*
 * Connects PreViewPhotoActivity's fields and its back-click handling to views found under a source
 * view, and undoes that wiring in unbind.
 */
package com.landatro.doctormrb.services.consult.consultimage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.services.consult.consultimage.view.HackyViewPager;

public class PreViewPhotoActivity_ViewBinding implements Unbinder {
  private PreViewPhotoActivity target;

  private View backView;

  public PreViewPhotoActivity_ViewBinding(final PreViewPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has another type.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", HackyViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    target.llConstation = Utils.findRequiredViewAsType(source, R.id.ll_constation, "field 'llConstation'", RelativeLayout.class);
    // The back id comes from the call kit library's R class, and the view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, io.rong.callkit.R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  public void unbind() {
    PreViewPhotoActivity target = this.target;
    // A second unbind is rejected, and clearing target right after makes that check hold for later
    // calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.indicator = null;
    target.llConstation = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
