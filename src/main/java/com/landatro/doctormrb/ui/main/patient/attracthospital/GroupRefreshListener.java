/*
 * Handles pull-to-refresh on the group list by requesting it again through the layout's presenter;
 * load-more has no paging, so it only ends the load-more state.
 */
package com.landatro.doctormrb.ui.main.patient.attracthospital;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.ToastUtils;

class GroupRefreshListener implements XRecyclerView.LoadingListener {
    final CommAttractLayout layout;

    GroupRefreshListener(CommAttractLayout commAttractLayout) {
        layout =commAttractLayout;
    }

    @Override
    public void onRefresh() {
        ToastUtils.showLong( "下拉刷新");
        layout.presenterPatient.loadOutHospitalList(layout.getAllGroupParms());
        // Runs right after the request call returns.
        layout.attractGroups.refreshComplete();//刷新完成
    }

    @Override
    public void onLoadMore() {
        layout.attractGroups.loadMoreComplete();
    }
}
