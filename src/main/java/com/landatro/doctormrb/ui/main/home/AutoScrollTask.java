/*
 * Runnable that smoothly scrolls the fragment's recycler to one item past the first visible
 * position each time it runs, for example from item 5 to item 6.
 */
package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.ui.main.utils.SmoothLinearLayoutManager;

class AutoScrollTask implements Runnable {
    final HomeFragment fragment;
    final SmoothLinearLayoutManager manager;

    AutoScrollTask(HomeFragment fragment, SmoothLinearLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public void run() {
        fragment.recyclerView.smoothScrollToPosition(manager.findFirstVisibleItemPosition() + 1);
    }
}
