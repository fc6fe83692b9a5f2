/*
 * Runs when the consult-detail collapse animation finishes. It hides the animated view and resets
 * the activity's toggle text and arrow to their collapsed state.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.untils.AppHelper;

class ConsultDetailCollapseListener extends AnimatorListenerAdapter {
    final ConversationActivity activity;
    final View view;

    ConsultDetailCollapseListener(ConversationActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hiding waits for the end so that the shrinking height stays visible while it animates.
        view.setVisibility(View.GONE);
        activity.controlTxt.setText("咨询单详情");
        activity.controlArrow.setImageDrawable(AppHelper.getTintedDrawable(R.drawable.arrow_down_consult));
    }
}
