/*
 * Drives the expand animation of a view in the consult activity by setting the view's height to
 * each animated value. When the animation reaches the target height, the toggle label and arrow
 * switch to the collapse state.
 */
package com.landatro.doctormrb.chat.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.untils.AppHelper;

class ExpandAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ConsultConversationActivity activity;

    final View view;

    final int height;

    ExpandAnimatorUpdateListener(ConsultConversationActivity activity, View view, int height) {
        this.activity = activity;
        this.view = view;
        this.height = height;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an integer animator, such as ValueAnimator.ofInt; a float animator would
        // fail here.
        int value = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = value;
        // The layout params are set again so the new height triggers a layout pass.
        view.setLayoutParams(layoutParams);

        // The label changes only on an exact match: animating from 0 to 300 changes it on the
        // frame that reports 300, not before.
        if (value == height) {
            activity.controlTxt.setText("收起");
            activity.controlArrow.setImageDrawable(AppHelper.getTintedDrawable(R.drawable.arrow_up_consult));
        }
    }
}
