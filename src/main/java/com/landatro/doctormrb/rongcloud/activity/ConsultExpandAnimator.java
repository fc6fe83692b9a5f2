/*
 * Drives the consult-detail expand animation. Each animated integer is copied into the view's
 * layout height, and the toggle text and arrow switch to the expanded state once the target height
 * is reached.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.untils.AppHelper;

class ConsultExpandAnimator implements ValueAnimator.AnimatorUpdateListener {
    final ConversationActivity activity;
    final View view;
    final int targetHeight;

    ConsultExpandAnimator(ConversationActivity activity, View view, int targetHeight) {
        this.activity = activity;
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires Integer values, as an int animator gives; a float animator would throw
        // ClassCastException.
        int value = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = value;
        view.setLayoutParams(layoutParams);
        // Exact equality relies on the final frame reporting the end value. With a target of 300,
        // the label changes only on the frame that reports 300.
        if (value == targetHeight) {
            activity.controlTxt.setText("收起");
            activity.controlArrow.setImageDrawable(AppHelper.getTintedDrawable(R.drawable.arrow_down_consult));
        }
    }
}
