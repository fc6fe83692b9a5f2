/*
 * Animation listener for the notice flipper. Each time an animation starts, it installs a fresh
 * NoticeClickListener on the flipper, replacing any earlier one.
 */
package com.landatro.doctormrb.ui.main.home;

import android.view.animation.Animation;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;

import java.util.List;

class MarqueeAnimationListener implements Animation.AnimationListener {
    final HomeFragment fragment;
    final List list;

    MarqueeAnimationListener(HomeFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    /**
     * Passes this listener to the click listener so that it reads the same notice list held here.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        final TextView textView = (TextView) fragment.marqueeView.getCurrentView().findViewById(R.id.tv_notice);
        //点击公告
        fragment.marqueeView.setOnClickListener(new NoticeClickListener(this));
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
