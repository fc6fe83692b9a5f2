/*
 * Binds FlashActivity's views. It finds tv_time and iv_logo in the source view, stores them on the
 * activity and sends tv_time clicks to onViewClicked. unbind clears all of this.
 */
package com.landatro.doctormrb.ui.flash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;

public class FlashActivity_ViewBinding implements Unbinder {
  private FlashActivity target;
  private View tvTimeView;

  public FlashActivity_ViewBinding(FlashActivity target, View source) {
    this.target = target;

    // findRequiredView throws with this description if the layout lacks the id.
    View view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Kept so unbind can remove the click listener.
    tvTimeView = view;
    view.setOnClickListener(new FlashActivityClickListener(this, target));
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    FlashActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivLogo = null;

    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
