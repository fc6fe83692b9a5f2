/*
 * Handles pull-to-refresh and load-more on the history list by driving the activity's pageNo and
 * totalPages.
 */
package com.landatro.doctormrb.chat.activity.consultation.history;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.ToastUtils;

class LoadMoreListener implements XRecyclerView.LoadingListener {

    final HistoryConsultActivity activity;

    LoadMoreListener(HistoryConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 with type "0", so the reply replaces the whole list.
        activity.pageNo = 1;
        activity.presenter.loadConsultInfo(activity.buildParams(activity.pageNo), "0");
        activity.schedules.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page only while one remains. For example, pageNo 2 of 3 requests page
        // 3, while at 3 of 3 a toast is shown instead.
        if (activity.pageNo < activity.totalPages) {
            activity.pageNo = activity.pageNo + 1;
            activity.presenter.loadConsultInfo(activity.buildParams(activity.pageNo), "1");
        } else {
            ToastUtils.show("\u5df2\u52a0\u8f7d\u5168\u90e8\u6570\u636e");
        }

        // The load-more indicator is stopped as soon as the request is sent, not when its reply
        // arrives.
        activity.schedules.loadMoreComplete();
    }

}
