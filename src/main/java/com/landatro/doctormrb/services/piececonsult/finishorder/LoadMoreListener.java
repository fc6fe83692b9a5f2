/*
 * Handles the list's own pull-to-refresh and load-more gestures for FinishFragment.
 */
package com.landatro.doctormrb.services.piececonsult.finishorder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.ToastUtils;

class LoadMoreListener implements XRecyclerView.LoadingListener {


    final FinishFragment fragment;

    LoadMoreListener(FinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // On the last page the spinner is stopped and a no-more-data toast is shown; for example,
        // currentPage 3 of totalPages 3 sends no request.
        if (fragment.currentPage >= fragment.totalPages) {
            fragment.recyclerFinish.loadMoreComplete();
            ToastUtils.showLongMessage("无更多数据！");

        } else {
            fragment.presenter.loadOrders(fragment.buildParams(true));
        }
    }

    @Override
    public void onRefresh() {
        fragment.presenter.loadOrders(fragment.buildParams(false));
    }
}
