/*
 * Reloads page 1 of FinishFragment's orders when the empty view is swiped down, so an empty list
 * can still be refreshed.
 */
package com.landatro.doctormrb.services.piececonsult.finishorder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final FinishFragment fragment;

    RefreshListener(FinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.presenter.loadOrders(fragment.buildParams(false));
    }
}
