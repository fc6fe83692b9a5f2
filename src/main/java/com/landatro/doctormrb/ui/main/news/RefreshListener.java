/*
 * Swipe-to-refresh handler that resets the fragment's pageNum to 1 before calling loadMessages, so
 * loading starts again from the first page.
 */
package com.landatro.doctormrb.ui.main.news;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NewsFragment fragment;

    RefreshListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageNum = 1;
        fragment.loadMessages();
    }
}
