/*
 * Binds the net-revisit conversation activity's views by id into its fields and clears them again
 * on unbind. The base binding is created first, and its fields are cleared last. The constructor
 * fills the fields, and unbind must be called once for each binding.
 */
package com.landatro.doctormrb.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;

public class NetRevistConversationActivity_ViewBinding extends BaseConversationActivity_ViewBinding {
    /**
     * Set to null by unbind; a null value marks the binding as cleared.
     */
    private NetRevistConversationActivity target;

    public NetRevistConversationActivity_ViewBinding(NetRevistConversationActivity activity,
                                                     View view) {
        // The superclass binds the shared conversation views before the fields specific to this
        // activity are set.
        super(activity, view);
        this.target = activity;
        // Each lookup finds the view by id inside the given root and casts it to the class given.
        // If the id is missing or the view is of another type, it fails with an exception that
        // names the quoted field. Binding writes straight into the activity's fields, so those
        // fields cannot be private.
        activity.convsGroupBtns = Utils.findRequiredViewAsType(view, R.id.convsGroupBtns, "field 'convsGroupBtns'", RelativeLayout.class);
        activity.singIvRecord = Utils.findRequiredViewAsType(view, R.id.sing_iv_record, "field 'singIvRecord'", ImageView.class);
        activity.singIvMore = Utils.findRequiredViewAsType(view, R.id.sing_iv_more, "field 'singIvMore'", ImageView.class);
        activity.convsSglBtns = Utils.findRequiredViewAsType(view, R.id.convsSglBtns, "field 'convsSglBtns'", RelativeLayout.class);
        // The field named timer holds a TextView, not a timer object.
        activity.timer = Utils.findRequiredViewAsType(view, R.id.timer, "field 'timer'", TextView.class);
        activity.timeGroup = Utils.findRequiredViewAsType(view, R.id.time_group, "field 'timeGroup'", RelativeLayout.class);
        activity.singIvMoreNew = Utils.findRequiredViewAsType(view, R.id.sing_iv_more_new, "field 'singIvMoreNew'", LinearLayout.class);
        activity.consultExtensionTop = Utils.findRequiredViewAsType(view, R.id.consult_extension_top, "field 'consultExtensionTop'", LinearLayout.class);
        activity.tvTimer = Utils.findRequiredViewAsType(view, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        activity.controlTxt = Utils.findRequiredViewAsType(view, R.id.control_txt, "field 'controlTxt'", TextView.class);
        activity.controlArrow = Utils.findRequiredViewAsType(view, R.id.control_arrow, "field 'controlArrow'", ImageView.class);
        activity.netrevisitIllnessTitle = Utils.findRequiredViewAsType(view, R.id.netrevisit_illness_title, "field 'netrevisitIllnessTitle'", TextView.class);
        activity.netrevisitIllnessDes = Utils.findRequiredViewAsType(view, R.id.netrevisit_illness_des, "field 'netrevisitIllnessDes'", TextView.class);
        activity.netrevisitSpecialSlowDesc = Utils.findRequiredViewAsType(view, R.id.netrevisit_special_slow_desc, "field 'netrevisitSpecialSlowDesc'", TextView.class);
        activity.netrevisitSpecialSlow = Utils.findRequiredViewAsType(view, R.id.netrevisit_special_slow, "field 'netrevisitSpecialSlow'", LinearLayout.class);
        activity.netrevisitSpecialSlowModification = Utils.findRequiredViewAsType(view, R.id.netrevisit_special_slow_modification, "field 'netrevisitSpecialSlowModification'", TextView.class);
        activity.netrevisitIllnessAllergy = Utils.findRequiredViewAsType(view, R.id.netrevisit_illness_allergy, "field 'netrevisitIllnessAllergy'", TextView.class);
        activity.netrevisitExtensionBtns = Utils.findRequiredViewAsType(view, R.id.netrevisit_extension_btns, "field 'netrevisitExtensionBtns'", LinearLayout.class);
        activity.netrevisitExtensionTop = Utils.findRequiredViewAsType(view, R.id.netrevisit_extension_top, "field 'netrevisitExtensionTop'", LinearLayout.class);
        activity.controlTxtNetrevisit = Utils.findRequiredViewAsType(view, R.id.control_txt_netrevisit, "field 'controlTxtNetrevisit'", TextView.class);
        activity.controlArrowNetrevisit = Utils.findRequiredViewAsType(view, R.id.control_arrow_netrevisit, "field 'controlArrowNetrevisit'", ImageView.class);
        activity.controlGroupNetrevisit = Utils.findRequiredViewAsType(view, R.id.control_group_netrevisit, "field 'controlGroupNetrevisit'", LinearLayout.class);
        activity.netrevisitConverseGroup = Utils.findRequiredViewAsType(view, R.id.netrevisit_converse_group, "field 'netrevisitConverseGroup'", RelativeLayout.class);
        activity.netrevisitSpecailSlowFlag = Utils.findRequiredViewAsType(view, R.id.netrevisit_specail_slowFlag, "field 'netrevisitSpecailSlowFlag'", TextView.class);
        // The field name differs from the id here: netPreConsultation is bound to
        // netrevisit_pre_consultation.
        activity.netPreConsultation = Utils.findRequiredViewAsType(view, R.id.netrevisit_pre_consultation, "field 'netPreConsultation'", TextView.class);
        activity.netrevisitVisitPurpose = Utils.findRequiredViewAsType(view, R.id.netrevisit_visit_purpose, "field 'netrevisitVisitPurpose'", TextView.class);
    }

    @Override
    public void unbind() {
        NetRevistConversationActivity activity = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields, so the binding counts as released while
            // clearing is still in progress.
            this.target = null;
            activity.convsGroupBtns = null;
            activity.singIvRecord = null;
            activity.singIvMore = null;
            activity.convsSglBtns = null;
            activity.timer = null;
            activity.timeGroup = null;
            activity.singIvMoreNew = null;
            activity.consultExtensionTop = null;
            activity.tvTimer = null;
            activity.controlTxt = null;
            activity.controlArrow = null;
            activity.netrevisitIllnessTitle = null;
            activity.netrevisitIllnessDes = null;
            activity.netrevisitSpecialSlowDesc = null;
            activity.netrevisitSpecialSlow = null;
            activity.netrevisitSpecialSlowModification = null;
            activity.netrevisitIllnessAllergy = null;
            activity.netrevisitExtensionBtns = null;
            activity.netrevisitExtensionTop = null;
            activity.controlTxtNetrevisit = null;
            activity.controlArrowNetrevisit = null;
            activity.controlGroupNetrevisit = null;
            activity.netrevisitConverseGroup = null;
            activity.netrevisitSpecailSlowFlag = null;
            activity.netPreConsultation = null;
            activity.netrevisitVisitPurpose = null;
            // The superclass unbind runs last, after this class has released its own views.
            super.unbind();
        }
    }
}
