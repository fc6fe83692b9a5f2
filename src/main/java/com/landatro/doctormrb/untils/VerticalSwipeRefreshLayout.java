/*
 * A SwipeRefreshLayout whose pull-to-refresh check asks a chosen child view, set with
 * setScrollUpChild, whether it can still scroll up. With no child set it keeps the default check.
 */
package com.landatro.doctormrb.untils;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.core.view.ViewCompat;

/**
 * 重写canChildScrollUp的SwipeRefreshLayout,由指定的子控件判断能否上滑
 *
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    // 滑动子控件
    private View scrollUpChild;

    public VerticalSwipeRefreshLayout(Context context) {
        super(context);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean canChildScrollUp() {
        if (scrollUpChild == null) {
            return super.canChildScrollUp();
        }
        // Below API 14 a list counts as scrollable up when it has children and either its first
        // visible item is past position 0 or its first child's top sits above the top padding. For
        // example, a top of -20 with padding 0 counts as scrollable. Other views also count when
        // scrollY is above 0.
        if (Build.VERSION.SDK_INT < 14) {
            if (scrollUpChild instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) scrollUpChild;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < absListView
                        .getPaddingTop());
            } else {
                return ViewCompat.canScrollVertically(scrollUpChild, -1) || scrollUpChild.getScrollY() > 0;
            }
        } else {
            // A direction of -1 asks about scrolling toward the top; true lets the child scroll
            // instead of starting a refresh.
            return ViewCompat.canScrollVertically(scrollUpChild, -1);
        }
    }

    public void setScrollUpChild(View view) {
        scrollUpChild = view;
    }
}
