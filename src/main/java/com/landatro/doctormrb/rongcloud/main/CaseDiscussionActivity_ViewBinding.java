/*
 * Binds CaseDiscussionActivity's views by id. The constructor looks up each required view, casts
 * it and stores it in the activity's fields. It also attaches debouncing click listeners to the
 * create-group and go-back views, and both listeners route to the activity's onViewClicked. The
 * two clickable views are kept in this binding's own fields so that unbind can detach their
 * listeners. unbind can succeed only once, and it nulls every bound field on the activity.
 */
package com.landatro.doctormrb.rongcloud.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.rong.callkit.R;

public class CaseDiscussionActivity_ViewBinding implements Unbinder {
  private CaseDiscussionActivity target;
  
  /**
   * Held only so unbind can clear the click listener set on this view.
   */
  private View viewCreatGroup;
  
  private View viewLlGoBack;
  
  /**
   * Every lookup is a required one, so a layout lacking any of these ids fails here rather than
   * later. back and toolbarTop resolve their ids through io.rong.callkit.R, and the rest through
   * com.JXZLDoctor.hessian.R.
   */
  public CaseDiscussionActivity_ViewBinding(CaseDiscussionActivity target, View source) {
    this.target = target;
    
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.discussTitle = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.discuss_title, "field 'discussTitle'", TextView.class);
    // The raw view is fetched once, then cast into the activity field and also kept for listener
    // cleanup; llGoBack repeats this pattern.
    View view = Utils.findRequiredView(source, com.JXZLDoctor.hessian.R.id.creat_group, "field 'creatGroup' and method 'onViewClicked'");
    target.creatGroup = Utils.castView(view, com.JXZLDoctor.hessian.R.id.creat_group, "field 'creatGroup'", ImageButton.class);
    this.viewCreatGroup = view;
    view.setOnClickListener(new CreateGroupClickListener(this, target));
    target.recycleView = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.recycle_group_view, "field 'recycleView'", XRecyclerView.class);
    target.mCreatGroup = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.mCreatGroup, "field 'mCreatGroup'", RadioButton.class);
    target.groupListSwitch = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.group_list_switch, "field 'groupListSwitch'", RadioGroup.class);
    target.rlNullData = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.rl_null_data, "field 'rlNullData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.JXZLDoctor.hessian.R.id.ll_go_back, "field 'llGoBack' and method 'onViewClicked'");
    target.llGoBack = Utils.castView(view, com.JXZLDoctor.hessian.R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
    this.viewLlGoBack = view;
    view.setOnClickListener(new GoBackClickListener(this, target));
    target.toolbarTop = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbarTop'", RelativeLayout.class);
  }
  
  @Override
  public void unbind() {
    CaseDiscussionActivity target = this.target;
    // A second call finds target already null, because the first call cleared it, and throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    target.back = null;
    target.discussTitle = null;
    target.creatGroup = null;
    target.recycleView = null;
    target.mCreatGroup = null;
    target.groupListSwitch = null;
    target.rlNullData = null;
    target.llGoBack = null;
    target.toolbarTop = null;
    // Both listeners hold the activity, so removing them drops those references along with the
    // stored views.
    this.viewCreatGroup.setOnClickListener(null);
    this.viewCreatGroup = null;
    this.viewLlGoBack.setOnClickListener(null);
    this.viewLlGoBack = null;
  }
}
