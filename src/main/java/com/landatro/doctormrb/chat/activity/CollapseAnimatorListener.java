/*
 * Finishes a collapse animation on NetRevistConversationActivity. When the animator ends, it hides
 * the animated view and resets the netrevisit toggle to its collapsed look: the details label and
 * a tinted down arrow.
 */
package com.landatro.doctormrb.chat.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.untils.AppHelper;

class CollapseAnimatorListener extends AnimatorListenerAdapter {
    final   NetRevistConversationActivity activity;
    final   View view;

    CollapseAnimatorListener(NetRevistConversationActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        activity.controlTxtNetrevisit.setText("预约单详情");
        activity.controlArrowNetrevisit.setImageDrawable(AppHelper.getTintedDrawable(R.drawable.icon_arrow_down));
    }
}
