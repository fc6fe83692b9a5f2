/*
 * Keeps the banner indicator in step with the recycler. Only when scrolling settles does it reduce
 * the first visible position modulo the list size and pass the result to the indicator.
 */
package com.landatro.doctormrb.ui.main.home;

import androidx.recyclerview.widget.RecyclerView;

import com.landatro.doctormrb.ui.main.utils.SmoothLinearLayoutManager;

import java.util.List;

class BannerScrollListener extends RecyclerView.OnScrollListener {
    final HomeFragment fragment;
    final SmoothLinearLayoutManager manager;
    final List list;

    BannerScrollListener(HomeFragment fragment, SmoothLinearLayoutManager manager, List list) {
        this.fragment = fragment;
        this.manager = manager;
        this.list = list;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // With 4 items, a first visible position of 9 gives indicator index 1. The list must
            // be non-empty.
            int index = manager.findFirstVisibleItemPosition() % list.size();
            fragment.bannerIndicator.setPosition(index);
        }
    }
}
