/*
 * Binds UpdateGroupActivity's view fields to views found in a source view and wires its three
 * clickable views to debounced listeners that all call onViewClicked. unbind reverses this: it
 * nulls the activity fields, detaches the listeners and drops its own references, and a second
 * call throws IllegalStateException. The cancel view id resolves from the call-kit R class
 * imported here, the other ids from the app's R class.
 */
package com.landatro.doctormrb.rongcloud.updategroup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.callkit.R;

public class UpdateGroupActivity_ViewBinding implements Unbinder {
  private UpdateGroupActivity target;

  /**
   * Clickable views kept so unbind can detach their listeners.
   */
  private View tvCancelView;
  private View ivGroupNameView;
  private View completeUpnameView;

  public UpdateGroupActivity_ViewBinding(UpdateGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, with a message naming the field
    // and method bound to it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
    target.tvUpdateGroup = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.tv_update_group, "field 'tvUpdateGroup'", TextView.class);
    target.etGrname = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.et_grname, "field 'etGrname'", EditText.class);
    view = Utils.findRequiredView(source, com.JXZLDoctor.hessian.R.id.iv_groupname, "field 'ivGroupname' and method 'onViewClicked'");
    target.ivGroupname = Utils.castView(view, com.JXZLDoctor.hessian.R.id.iv_groupname, "field 'ivGroupname'", ImageView.class);
    ivGroupNameView = view;
    view.setOnClickListener(new ClearNameClickListener(this, target));
    view = Utils.findRequiredView(source, com.JXZLDoctor.hessian.R.id.complete_upname, "field 'completeUpname' and method 'onViewClicked'");
    target.completeUpname = Utils.castView(view, com.JXZLDoctor.hessian.R.id.complete_upname, "field 'completeUpname'", TextView.class);
    completeUpnameView = view;
    view.setOnClickListener(new CompleteClickListener(this, target));
  }

  @Override
  public void unbind() {
    UpdateGroupActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvUpdateGroup = null;
    target.etGrname = null;
    target.ivGroupname = null;
    target.completeUpname = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivGroupNameView.setOnClickListener(null);
    ivGroupNameView = null;
    completeUpnameView.setOnClickListener(null);
    completeUpnameView = null;
  }
}
