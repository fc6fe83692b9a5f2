/*
 * The same height-animation step as ControlAnimatorUpdateListener, applied to the netrevisit
 * toggle. Each integer frame becomes the view's layout height and is reapplied through
 * setLayoutParams so the change is laid out.
 */
package com.landatro.doctormrb.chat.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.untils.AppHelper;

class NetrevisitAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final   NetRevistConversationActivity activity;
    final   View view;
    final   int expectedHeight;

    NetrevisitAnimatorUpdateListener(NetRevistConversationActivity activity, View view, int expectedHeight) {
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
        // Only the frame exactly equal to expectedHeight flips controlTxtNetrevisit to the
        // collapse label and controlArrowNetrevisit to the up icon. CollapseAnimatorListener sets
        // the opposite state after collapsing.
        if (currentValue == expectedHeight) {
            activity.controlTxtNetrevisit.setText("收起");
            activity.controlArrowNetrevisit.setImageDrawable(AppHelper.getTintedDrawable(R.drawable.icon_arrow_up));
        }
    }
}
