/*
 * Attached by the consult conversation screen to a collapse animator. The activity owns the toggle
 * views this listener updates, so they must exist before the animation ends.
 */
package com.landatro.doctormrb.chat.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.untils.AppHelper;

/**
 * When the collapse animation ends, hides the view and switches the toggle to its collapsed label
 * and down arrow.
 */
class ConsultCollapseAnimatorListener extends AnimatorListenerAdapter {
    final ConsultConversationActivity activity;

    /**
     * The panel being collapsed. Only its visibility changes here; its layout height is left as it
     * is.
     */
    final View view;

    ConsultCollapseAnimatorListener(ConsultConversationActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The view is hidden only here, so it stays visible while the collapse runs.
        view.setVisibility(View.GONE);
        activity.controlTxt.setText("预约单详情");
        activity.controlArrow.setImageDrawable(AppHelper.getTintedDrawable(R.drawable.arrow_down_consult));
    }
}
