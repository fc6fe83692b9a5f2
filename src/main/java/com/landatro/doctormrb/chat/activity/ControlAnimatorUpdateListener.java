/*
 * Drives an expand animation on NetRevistConversationActivity. Each animated integer is copied
 * into the view's layout height, and the params are reapplied so the view is laid out again.
 */
package com.landatro.doctormrb.chat.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.untils.AppHelper;

class ControlAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final   NetRevistConversationActivity activity;
    final   View view;
    final   int expectedHeight;

    ControlAnimatorUpdateListener(NetRevistConversationActivity activity, View view, int expectedHeight) {
        this.activity = activity;
        this.view = view;
        this.expectedHeight = expectedHeight;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int currentValue = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = currentValue;
        view.setLayoutParams(layoutParams);
        // Only a frame exactly equal to expectedHeight switches the labels. For example, the last
        // frame of a 0-to-300 animator delivering 300 sets controlTxt to the collapse label and
        // controlArrow to the tinted up icon.
        if (currentValue == expectedHeight) {
            activity.controlTxt.setText("收起");
            activity.controlArrow.setImageDrawable(AppHelper.getTintedDrawable(R.drawable.icon_arrow_up));
        }
    }
}
