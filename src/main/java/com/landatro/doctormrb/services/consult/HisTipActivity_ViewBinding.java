/*
 * Binds HisTipActivity's three views from a root view when constructed, and nulls them in unbind.
 * Because target is cleared on the first unbind, a second call throws IllegalStateException.
 */
package com.landatro.doctormrb.services.consult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;

public class HisTipActivity_ViewBinding implements Unbinder {
  private HisTipActivity target;

  public HisTipActivity_ViewBinding(HisTipActivity target, View source) {
    this.target = target;

    // A lookup fails if the id is absent or the view has a different type. The quoted field name
    // is used in that failure message.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, io.rong.callkit.R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    HisTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.title = null;
    target.content = null;
  }
}
