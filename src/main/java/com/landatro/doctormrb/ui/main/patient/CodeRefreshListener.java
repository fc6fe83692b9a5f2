/*
 * Answers pull-to-refresh and load-more on the code list by ending each spinner at once, so
 * neither gesture fetches data.
 */
package com.landatro.doctormrb.ui.main.patient;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class CodeRefreshListener implements XRecyclerView.LoadingListener {
    final PatientFragment fragment;

    CodeRefreshListener(PatientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.rcvCode.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        fragment.rcvCode.loadMoreComplete();
    }
}
