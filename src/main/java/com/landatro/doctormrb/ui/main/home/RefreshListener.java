/*
 * On a pull-to-refresh, calls four request methods on the fragment and then clears the refreshing
 * indicator.
 */
package com.landatro.doctormrb.ui.main.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final HomeFragment fragment;

    RefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.requestHomeBanners();
        fragment.requestBannerConfig();
        fragment.requestNoticeList();
        fragment.requestWaitCritical();
        // Cleared as soon as the four calls return, whatever their replies turn out to be.
        fragment.swiperereshlayout.setRefreshing(false);
    }
}
