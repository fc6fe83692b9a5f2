/*
 * Binds the network settings screen's back button, title and switch, attaching a click listener to
 * both images. Unbind clears the screen's fields and removes both listeners. A second unbind
 * throws.
 */
package com.landatro.doctormrb.ui.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;

public class NetConfig_ViewBinding implements Unbinder {
  private NetConfig target;

  private View viewResetBack;

  private View viewSureCheckWlan;

  public NetConfig_ViewBinding(final NetConfig target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing from source. The quoted text names the
    // field and method in the error.
    view = Utils.findRequiredView(source, R.id.iv_reset_back, "field 'ivResetBack' and method 'onViewClicked'");
    target.ivResetBack = Utils.castView(view, R.id.iv_reset_back, "field 'ivResetBack'", ImageView.class);
    viewResetBack = view;
    // Unbind has to detach the listeners set on these clickable views, which is why each one is
    // also kept in a private field.
    view.setOnClickListener(new NetConfigBackClickListener(this, target));
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sureCheckWlan, "field 'sureCheckWlan' and method 'onViewClicked'");
    target.sureCheckWlan = Utils.castView(view, R.id.sureCheckWlan, "field 'sureCheckWlan'", ImageView.class);
    viewSureCheckWlan = view;
    view.setOnClickListener(new NetConfigConfirmClickListener(this, target));
  }

  @Override
  public void unbind() {
    NetConfig target = this.target;
    // The target is null after the first unbind, so the guard makes a repeat call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResetBack = null;
    target.tvTopTitle = null;
    target.sureCheckWlan = null;

    // Removes the listeners before dropping the view references, so the screen no longer receives
    // clicks from these views.
    viewResetBack.setOnClickListener(null);
    viewResetBack = null;
    viewSureCheckWlan.setOnClickListener(null);
    viewSureCheckWlan = null;
  }
}
