/*
 * Wires ConversationActivity's view fields to the views of a laid-out screen and later undoes that
 * wiring. The constructor looks up each id under the source view, checks its type and stores it in
 * the activity's package-visible fields; three of those views also get click listeners built with
 * this binding and the activity. unbind reverses this: it clears every field set here, detaches
 * the three listeners and drops its own references. It may run only once for each binding.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ConversationActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view after the activity's own
   * field has been cleared.
   */
  private View llBackView;

  private View tvGroupView;

  private View ivGroupdetailView;

  /**
   * source must be the view hierarchy that holds every id below; each lookup is required, so a
   * missing id or a view of the wrong type fails here instead of leaving a null field.
   */
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    // Reused for the three clickable views, each of which needs the raw View to attach a listener
    // as well as the cast field.
    View view;
    // The description string is only text for the error raised when the id is absent; it names
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before assigning it; the id is passed
    // again for that error message.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Each clickable view gets its own listener class, and all three are created with this binding
    // and the activity as target.
    view.setOnClickListener(new BindingViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicked'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    tvGroupView = view;
    view.setOnClickListener(new BindingViewClickListenerSecond(this, target));
    view = Utils.findRequiredView(source, R.id.iv_groupdetail, "field 'ivGroupdetail' and method 'onViewClicked'");
    target.ivGroupdetail = Utils.castView(view, R.id.iv_groupdetail, "field 'ivGroupdetail'", ImageView.class);
    ivGroupdetailView = view;
    view.setOnClickListener(new BindingViewClickListenerThird(this, target));
    // From here on the views are only assigned, with no listener, so findRequiredViewAsType does
    // the lookup and the type check in one call.
    target.convsGroupBtns = Utils.findRequiredViewAsType(source, R.id.convsGroupBtns, "field 'convsGroupBtns'", RelativeLayout.class);
    target.singIvRecord = Utils.findRequiredViewAsType(source, R.id.sing_iv_record, "field 'singIvRecord'", ImageView.class);
    target.singIvMore = Utils.findRequiredViewAsType(source, R.id.sing_iv_more, "field 'singIvMore'", ImageView.class);
    target.convsSglBtns = Utils.findRequiredViewAsType(source, R.id.convsSglBtns, "field 'convsSglBtns'", RelativeLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.timeGroup = Utils.findRequiredViewAsType(source, R.id.time_group, "field 'timeGroup'", RelativeLayout.class);
    target.llConstation = Utils.findRequiredViewAsType(source, R.id.ll_constation, "field 'llConstation'", RelativeLayout.class);
    target.controlTxt = Utils.findRequiredViewAsType(source, R.id.control_txt, "field 'controlTxt'", TextView.class);
    target.controlArrow = Utils.findRequiredViewAsType(source, R.id.control_arrow, "field 'controlArrow'", ImageView.class);
    target.controlGroup = Utils.findRequiredViewAsType(source, R.id.control_group, "field 'controlGroup'", LinearLayout.class);
    target.consultConverseGroup = Utils.findRequiredViewAsType(source, R.id.consult_converse_group, "field 'consultConverseGroup'", RelativeLayout.class);
    target.consultExtensionTop = Utils.findRequiredViewAsType(source, R.id.consult_extension_top, "field 'consultExtensionTop'", LinearLayout.class);
    target.consultIllnessTitle = Utils.findRequiredViewAsType(source, R.id.consult_illness_title, "field 'consultIllnessTitle'", TextView.class);
    target.consultIllnessDes = Utils.findRequiredViewAsType(source, R.id.consult_illness_des, "field 'consultIllnessDes'", TextView.class);
    target.consultExtensionBtns = Utils.findRequiredViewAsType(source, R.id.consult_extension_btns, "field 'consultExtensionBtns'", LinearLayout.class);
    target.netrevisitIllnessTitle = Utils.findRequiredViewAsType(source, R.id.netrevisit_illness_title, "field 'netrevisitIllnessTitle'", TextView.class);
    target.netrevisitIllnessDes = Utils.findRequiredViewAsType(source, R.id.netrevisit_illness_des, "field 'netrevisitIllnessDes'", TextView.class);
    target.netrevisitIllnessAllergy = Utils.findRequiredViewAsType(source, R.id.netrevisit_illness_allergy, "field 'netrevisitIllnessAllergy'", TextView.class);
    target.netrevisitExtensionBtns = Utils.findRequiredViewAsType(source, R.id.netrevisit_extension_btns, "field 'netrevisitExtensionBtns'", LinearLayout.class);
    target.netrevisitExtensionTop = Utils.findRequiredViewAsType(source, R.id.netrevisit_extension_top, "field 'netrevisitExtensionTop'", LinearLayout.class);
    target.netrevisitOngoning = Utils.findRequiredViewAsType(source, R.id.netrevisit_ongoning, "field 'netrevisitOngoning'", TextView.class);
    target.controlTxtNetrevisit = Utils.findRequiredViewAsType(source, R.id.control_txt_netrevisit, "field 'controlTxtNetrevisit'", TextView.class);
    target.controlArrowNetrevisit = Utils.findRequiredViewAsType(source, R.id.control_arrow_netrevisit, "field 'controlArrowNetrevisit'", ImageView.class);
    target.controlGroupNetrevisit = Utils.findRequiredViewAsType(source, R.id.control_group_netrevisit, "field 'controlGroupNetrevisit'", LinearLayout.class);
    target.ll_long_distance = Utils.findRequiredViewAsType(source, R.id.ll_long_distance, "field 'll_long_distance'", LinearLayout.class);
    target.netrevisitConverseGroup = Utils.findRequiredViewAsType(source, R.id.netrevisit_converse_group, "field 'netrevisitConverseGroup'", RelativeLayout.class);
    target.tv_rePatient = Utils.findRequiredViewAsType(source, R.id.tv_re_patient, "field 'tv_rePatient'", TextView.class);
    target.tv_reWardName = Utils.findRequiredViewAsType(source, R.id.tv_re_wardName, "field 'tv_reWardName'", TextView.class);
    target.tv_reRmName = Utils.findRequiredViewAsType(source, R.id.tv_re_rmName, "field 'tv_reRmName'", TextView.class);
    target.tv_reGetTime = Utils.findRequiredViewAsType(source, R.id.tv_re_getTime, "field 'tv_reGetTime'", TextView.class);
    target.tv_patientflag = Utils.findRequiredViewAsType(source, R.id.tv_patientflag, "field 'tv_patientflag'", TextView.class);
    // This is the last binding; a new view field needs both a lookup here and a matching null in
    // unbind.
    target.remote_v_visit = Utils.findRequiredViewAsType(source, R.id.remote_v_visit, "field 'remote_v_visit'", RelativeLayout.class);
  }

  /**
   * Call at most once; after it the activity's bound fields are null, so code that reads them
   * afterwards gets a NullPointerException.
   */
  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    // A second call finds target already cleared and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which makes this binding reject any further unbind call.
    this.target = null;

    target.llBack = null;
    target.tvGroup = null;
    target.ivGroupdetail = null;
    target.convsGroupBtns = null;
    target.singIvRecord = null;
    target.singIvMore = null;
    target.convsSglBtns = null;
    target.tvTimer = null;
    target.timer = null;
    target.timeGroup = null;
    target.llConstation = null;
    target.controlTxt = null;
    target.controlArrow = null;
    target.controlGroup = null;
    target.consultConverseGroup = null;
    target.consultExtensionTop = null;
    target.consultIllnessTitle = null;
    target.consultIllnessDes = null;
    target.consultExtensionBtns = null;
    target.netrevisitIllnessTitle = null;
    target.netrevisitIllnessDes = null;
    target.netrevisitIllnessAllergy = null;
    target.netrevisitExtensionBtns = null;
    target.netrevisitExtensionTop = null;
    target.netrevisitOngoning = null;
    target.controlTxtNetrevisit = null;
    target.controlArrowNetrevisit = null;
    target.controlGroupNetrevisit = null;
    target.ll_long_distance = null;
    target.netrevisitConverseGroup = null;
    target.tv_rePatient = null;
    target.tv_reWardName = null;
    target.tv_reRmName = null;
    target.tv_reGetTime = null;
    target.tv_patientflag = null;
    target.remote_v_visit = null;

    // Listeners are removed through the saved views because the matching activity fields were
    // nulled above; this also releases the listener objects, which hold this binding and the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvGroupView.setOnClickListener(null);
    tvGroupView = null;
    ivGroupdetailView.setOnClickListener(null);
    ivGroupdetailView = null;
  }
}
