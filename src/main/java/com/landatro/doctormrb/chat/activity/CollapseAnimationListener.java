/*
 * Finishes a collapse animation. At the end it sets the given view to GONE so it takes no layout
 * space, sets the activity's control label to 预约单详情, and swaps the control arrow to a tinted down
 * icon.
 */
package com.landatro.doctormrb.chat.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.untils.AppHelper;

 class CollapseAnimationListener extends AnimatorListenerAdapter {
   final NetRevistConversationActivity activity;
   final View view;

   CollapseAnimationListener(NetRevistConversationActivity activity, View view) {
      this.activity = activity;
      this.view = view;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      this.view.setVisibility(View.GONE);
      this.activity.controlTxt.setText("预约单详情");
      this.activity.controlArrow.setImageDrawable(AppHelper.getTintedDrawable(R.drawable.icon_arrow_down));
   }
}
