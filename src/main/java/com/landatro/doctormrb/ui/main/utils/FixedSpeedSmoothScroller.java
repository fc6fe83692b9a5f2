/*
 * Smooth scroller that moves at a constant speed regardless of screen density.
 * SmoothLinearLayoutManager creates one for each smooth-scroll request.
 */
package com.landatro.doctormrb.ui.main.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

class FixedSpeedSmoothScroller extends LinearSmoothScroller {

    final SmoothLinearLayoutManager layoutManager;

    FixedSpeedSmoothScroller(SmoothLinearLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    //返回：滑过1px时经历的时间(ms)
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // 0.2 ms per pixel, so a 1000 px scroll takes about 200 ms on any screen.
        return 0.2f;
    }

}
