/*
 * Butter Knife-style binding for GroupDetailActivity. The constructor finds each view by id in
 * source and writes it into the activity's fields. It keeps the six clickable views in its own
 * fields and gives each one a debounced listener that routes to onViewClicked. unbind reverses all
 * of this, so it must be called once, after construction and before the views are discarded.
 */
package com.landatro.doctormrb.rongcloud.groupdetail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.rongcloud.utils.DemoGridView;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  private GroupDetailActivity target;

  private View viewGroupDismiss;

  private View viewGroupQuit;

  private View viewPentient;

  private View viewComplaint;

  private View viewGroupName;

  private View viewBack;

  /**
   * The findRequiredView calls throw if an id is missing from the layout. The description strings
   * only feed that error message.
   */
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field, stored,
    // and then given its listener.
    View view;
    target.tvAboutMsg = Utils.findRequiredViewAsType(source, R.id.tv_about_msg, "field 'tvAboutMsg'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", DemoGridView.class);
    target.tvGroupMemberOnlinestatus = Utils.findRequiredViewAsType(source, R.id.tv_group_member_onlinestatus, "field 'tvGroupMemberOnlinestatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_quit, "field 'groupQuit' and method 'onViewClicked'");
    target.groupQuit = Utils.castView(view, R.id.group_quit, "field 'groupQuit'", Button.class);
    // The view is kept here as well because unbind nulls the activity field first and still needs
    // a reference to remove the listener.
    viewGroupQuit = view;
    // Each listener holds both this binding and the activity, so the activity stays reachable from
    // the view until unbind clears the listener.
    view.setOnClickListener(new QuitClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.group_dismiss, "field 'groupDismiss' and method 'onViewClicked'");
    target.groupDismiss = Utils.castView(view, R.id.group_dismiss, "field 'groupDismiss'", Button.class);
    viewGroupDismiss = view;
    view.setOnClickListener(new DismissClickListener(this,target));
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_name, "field 'llGroupName' and method 'onViewClicked'");
    target.llGroupName = Utils.castView(view, R.id.ll_group_name, "field 'llGroupName'", LinearLayout.class);
    viewGroupName = view;
    view.setOnClickListener(new GroupNameClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.re_ry_pentient, "field 'reRyPentient' and method 'onViewClicked'");
    target.reRyPentient = Utils.castView(view, R.id.re_ry_pentient, "field 'reRyPentient'", RelativeLayout.class);
    viewPentient = view;
    view.setOnClickListener(new PentientClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.re_complaint, "field 'reComplaint' and method 'onViewClicked'");
    target.reComplaint = Utils.castView(view, R.id.re_complaint, "field 'reComplaint'", RelativeLayout.class);
    viewComplaint = view;
    view.setOnClickListener(new ComplaintClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new BackClickListener(this,target));
    // This view and the text views get no listener, so unbind only nulls their fields.
    target.groupMemberOnlineStatus = Utils.findRequiredViewAsType(source, R.id.group_member_online_status, "field 'groupMemberOnlineStatus'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GroupDetailActivity target = this.target;
    // Clearing target at the start turns a second unbind call into an IllegalStateException
    // instead of a repeat of the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAboutMsg = null;
    target.gridview = null;
    target.tvGroupMemberOnlinestatus = null;
    target.groupQuit = null;
    target.groupDismiss = null;
    target.tvGroupName = null;
    target.llGroupName = null;
    target.reRyPentient = null;
    target.reComplaint = null;
    target.llBack = null;
    target.groupMemberOnlineStatus = null;

    // Removing the listeners drops each view's reference to the activity. Without this, a
    // surviving view would keep the destroyed activity alive.
    viewGroupQuit.setOnClickListener(null);
    viewGroupQuit = null;
    viewGroupDismiss.setOnClickListener(null);
    viewGroupDismiss = null;
    viewGroupName.setOnClickListener(null);
    viewGroupName = null;
    viewPentient.setOnClickListener(null);
    viewPentient = null;
    viewComplaint.setOnClickListener(null);
    viewComplaint = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
