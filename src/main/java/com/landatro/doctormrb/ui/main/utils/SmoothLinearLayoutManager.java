/*
 * Linear layout manager whose smoothScrollToPosition always uses FixedSpeedSmoothScroller, so
 * programmatic smooth scrolls move at a fixed pixel rate instead of the default density-based
 * speed.
 */
package com.landatro.doctormrb.ui.main.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager {

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A fresh scroller per call carries this call's target position, and startSmoothScroll
        // then runs it through this layout manager.
        RecyclerView.SmoothScroller smoothScroller = new FixedSpeedSmoothScroller(this,recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }


}
