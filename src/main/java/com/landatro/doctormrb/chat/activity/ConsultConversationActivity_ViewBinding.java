/*
 * Extends the base conversation binding with the views specific to ConsultConversationActivity.
 * The constructor runs the base binding first. It then looks up sixteen required views by id,
 * casts each to its expected widget class and assigns it to the activity's field. unbind clears
 * those same fields before handing over to the base unbind, which removes the click listeners.
 */
package com.landatro.doctormrb.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;

public class ConsultConversationActivity_ViewBinding extends BaseConversationActivity_ViewBinding {
    /**
     * This is kept apart from the superclass's private target. It is what guards this level's
     * unbind against a second call.
     */
    private ConsultConversationActivity target;

    public ConsultConversationActivity_ViewBinding(ConsultConversationActivity target,
            View source) {
        // Running the base binding first means tvGroup and the back, group and group-detail click
        // listeners exist before the consult-specific fields are assigned.
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the named
        // class. The quoted field name only appears in that error message.
        target.convsGroupBtns = Utils.findRequiredViewAsType(source, R.id.convsGroupBtns, "field 'convsGroupBtns'", RelativeLayout.class);
        target.singIvRecord = Utils.findRequiredViewAsType(source, R.id.sing_iv_record, "field 'singIvRecord'", ImageView.class);
        target.singIvMore = Utils.findRequiredViewAsType(source, R.id.sing_iv_more, "field 'singIvMore'", ImageView.class);
        target.convsSglBtns = Utils.findRequiredViewAsType(source, R.id.convsSglBtns, "field 'convsSglBtns'", RelativeLayout.class);
        target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
        target.singIvMoreNew = Utils.findRequiredViewAsType(source, R.id.sing_iv_more_new, "field 'singIvMoreNew'", LinearLayout.class);
        target.consultIllnessTitle = Utils.findRequiredViewAsType(source, R.id.consult_illness_title, "field 'consultIllnessTitle'", TextView.class);
        target.consultIllnessDes = Utils.findRequiredViewAsType(source, R.id.consult_illness_des, "field 'consultIllnessDes'", TextView.class);
        target.consultExtensionBtns = Utils.findRequiredViewAsType(source, R.id.consult_extension_btns, "field 'consultExtensionBtns'", LinearLayout.class);
        target.consultExtensionTop = Utils.findRequiredViewAsType(source, R.id.consult_extension_top, "field 'consultExtensionTop'", LinearLayout.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        target.controlTxt = Utils.findRequiredViewAsType(source, R.id.control_txt, "field 'controlTxt'", TextView.class);
        target.controlArrow = Utils.findRequiredViewAsType(source, R.id.control_arrow, "field 'controlArrow'", ImageView.class);
        target.controlGroup = Utils.findRequiredViewAsType(source, R.id.control_group, "field 'controlGroup'", LinearLayout.class);
        target.consultConverseGroup = Utils.findRequiredViewAsType(source, R.id.consult_converse_group, "field 'consultConverseGroup'", RelativeLayout.class);
        target.netrevisitExtensionTop = Utils.findRequiredViewAsType(source, R.id.netrevisit_extension_top, "field 'netrevisitExtensionTop'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ConsultConversationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.convsGroupBtns = null;
        target.singIvRecord = null;
        target.singIvMore = null;
        target.convsSglBtns = null;
        target.timer = null;
        target.singIvMoreNew = null;
        target.consultIllnessTitle = null;
        target.consultIllnessDes = null;
        target.consultExtensionBtns = null;
        target.consultExtensionTop = null;
        target.tvTimer = null;
        target.controlTxt = null;
        target.controlArrow = null;
        target.controlGroup = null;
        target.consultConverseGroup = null;
        target.netrevisitExtensionTop = null;

        // The base unbind runs last. It has its own already-cleared check, nulls tvGroup and
        // detaches the three click listeners.
        super.unbind();
    }
}
