/*
 * Drives a view's height from a ValueAnimator and, once the target height is reached, switches the
 * activity's toggle text and arrow to the collapse state.
 */
package com.landatro.doctormrb.chat.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.untils.AppHelper;

class ExpandAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final InitialConversationActivity activity;
    final View view;
    final int height;

    ExpandAnimationListener(InitialConversationActivity activity, View view, int height) {
        this.activity = activity;
        this.view = view;
        this.height = height;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is cast to int, so the animator must produce Integer values, such as
        // one built with ofInt.
        int moveHeight = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams param = view.getLayoutParams();
        param.height = moveHeight;
        view.setLayoutParams(param);

        // The label and up arrow change only on a frame that lands exactly on height; for example,
        // an animation from 0 to 300 changes them on the frame whose value is 300.
        if (moveHeight == height) {
            activity.controlTxt.setText("收起");
            activity.controlArrow.setImageDrawable(AppHelper.getTintedDrawable(R.drawable.arrow_up_consult));
        }
    }
}
