/*
 * Ends the pull-to-refresh and load-more indicators of the activity's rcvCode list as soon as
 * either gesture fires, without fetching any data.
 */
package com.landatro.doctormrb.ui.main.home.apartment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class CodeListRefreshListener implements XRecyclerView.LoadingListener {

    /**
     * Activity that owns the rcvCode list whose indicators are reset.
     */
    final DoctorRoundActivity activity;

    CodeListRefreshListener(DoctorRoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.rcvCode.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        activity.rcvCode.refreshComplete();
    }
}
