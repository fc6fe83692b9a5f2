/*
 * Loading listener that ends the refresh and load-more indicators on the given recycler view at
 * once, without requesting data; it keeps the layout reference but never reads it.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class XRecyclerViewLoadListener implements XRecyclerView.LoadingListener {
    final CommunoutHosLayout layout;
    final XRecyclerView recyclerView;

    XRecyclerViewLoadListener(CommunoutHosLayout layout, XRecyclerView recyclerView) {
        this.layout = layout;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onRefresh() {
        recyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        recyclerView.loadMoreComplete();
    }
}
