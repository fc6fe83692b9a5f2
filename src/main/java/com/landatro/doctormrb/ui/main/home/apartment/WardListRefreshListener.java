/*
 * Ends the pull-to-refresh and load-more indicators of the activity's rcvWard list as soon as
 * either gesture fires, without fetching any data.
 */
package com.landatro.doctormrb.ui.main.home.apartment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class WardListRefreshListener implements XRecyclerView.LoadingListener {

    /**
     * Activity that owns the rcvWard list whose indicators are reset.
     */
    final DoctorRoundActivity activity;

    WardListRefreshListener(DoctorRoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.rcvWard.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        activity.rcvWard.refreshComplete();
    }
}
