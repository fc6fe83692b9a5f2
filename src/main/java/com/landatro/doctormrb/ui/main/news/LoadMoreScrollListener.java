/*
 * Triggers paging for the news list. When scrolling comes to rest and the last visible row is the
 * last item in the layout manager, it increments the fragment's pageNum and calls loadMessages.
 * The first and last visible positions are read again on every scroll event and on every state
 * change.
 */
package com.landatro.doctormrb.ui.main.news;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final NewsFragment fragment;
    final LinearLayoutManager layoutManager;
    int lastVisiblePosition;
    int firstVisiblePosition;

    LoadMoreScrollListener(NewsFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Read before the check below so the test uses the positions at the moment scrolling
        // stops, not those from the last onScrolled.
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        // SCROLL_STATE_IDLE是当屏幕停止滚动时为0；SCROLL_STATE_DRAGGING是当屏幕滚动且用户使用的触碰或手指还在屏幕上时为1;SCROLL_STATE_SETTLING是由于用户的操作，屏幕产生惯性滑动时为2
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && layoutManager.getItemCount() > 0
                && lastVisiblePosition + 1 == layoutManager.getItemCount()) {
            // Example: with 20 items and last visible index 19, 19 + 1 == 20, so pageNum goes
            // from, say, 1 to 2 before the load. The count > 0 test matters for an empty list: the
            // last visible position is then -1, and -1 + 1 == 0 would otherwise match.
            fragment.pageNum++;
            fragment.loadMessages();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
    }
}
