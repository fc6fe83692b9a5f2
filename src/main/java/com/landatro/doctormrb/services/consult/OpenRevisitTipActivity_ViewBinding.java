/*
 * Binds OpenRevisitTipActivity's six views by id when constructed, and nulls them all in unbind.
 * Each lookup needs the id to exist in source with the given view type, and a quoted field name
 * goes into the failure message.
 */
package com.landatro.doctormrb.services.consult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;

public class OpenRevisitTipActivity_ViewBinding implements Unbinder {
  private OpenRevisitTipActivity target;

  public OpenRevisitTipActivity_ViewBinding(OpenRevisitTipActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, io.rong.callkit.R.id.content, "field 'content'", TextView.class);
    target.btApp = Utils.findRequiredViewAsType(source, R.id.bt_app, "field 'btApp'", TextView.class);
    target.btSuccessBack = Utils.findRequiredViewAsType(source, R.id.bt_success_back, "field 'btSuccessBack'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be cleared before the views are released. A second
    // unbind then finds null and throws.
    OpenRevisitTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.title = null;
    target.content = null;
    target.btApp = null;
    target.btSuccessBack = null;
    target.btBack = null;
  }
}
