/*
 * Ends the collapse of the initial-consult order panel. When the height animation finishes, it
 * hides the panel and resets the activity's toggle.
 */
package com.landatro.doctormrb.chat.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.untils.AppHelper;

class InitialCollapseAnimationListener extends AnimatorListenerAdapter {
    /**
     * Its controlTxt and controlArrow are read here, so they must be bound before any collapse
     * starts.
     */
    final InitialConversationActivity activity;
    final View view;

    InitialCollapseAnimationListener(InitialConversationActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The view is hidden only at the end, so the shrinking stays visible while it runs. The
        // label and down arrow then offer expanding again.
        view.setVisibility(View.GONE);
        activity.controlTxt.setText("预约单详情");
        activity.controlArrow.setImageDrawable(AppHelper.getTintedDrawable(R.drawable.arrow_down_consult));
    }
}
