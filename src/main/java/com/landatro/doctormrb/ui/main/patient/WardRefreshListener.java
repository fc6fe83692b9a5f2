/*
 * Answers pull-to-refresh and load-more on the ward list by ending each spinner at once, so
 * neither gesture fetches data.
 */
package com.landatro.doctormrb.ui.main.patient;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class WardRefreshListener implements XRecyclerView.LoadingListener {
    final PatientFragment fragment;

    WardRefreshListener(PatientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.rcvWard.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        fragment.rcvWard.loadMoreComplete();
    }
}
