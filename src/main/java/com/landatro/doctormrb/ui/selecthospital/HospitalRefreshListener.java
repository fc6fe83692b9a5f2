/*
 * Drives paging of the hospital list from the recycler's pull-to-refresh and load-more gestures.
 * It writes pageNum back into the activity and asks the activity's presenter for that page,
 * filtered by the activity's province and city.
 */
package com.landatro.doctormrb.ui.selecthospital;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.ToastUtils;

class HospitalRefreshListener implements XRecyclerView.LoadingListener {

    final SelectHospitalAvtivity activity;

    HospitalRefreshListener(SelectHospitalAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        SelectHospitalAvtivity host = this.activity;
        // pageNum is raised before the check: with totalPages 3 and pageNum 3 it becomes 4, fails
        // 3 >= 4, and is lowered back to 3.
        ++host.pageNum;
        if (this.activity.totalPages >= this.activity.pageNum) {
            ((SelectHospitalPresenter)this.activity.presenter).loadHospitals("1", this.activity.buildPageParams(this.activity.pageNum, this.activity.province, this.activity.city));
            this.activity.selectHospitalRecycler.loadMoreComplete();
        } else {
            // already past the last page: undo the increment
            host = this.activity;
            --host.pageNum;
            ToastUtils.showLong("已是最后一页");
            this.activity.selectHospitalRecycler.loadMoreComplete();
        }

    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1, whatever page load-more had reached.
        this.activity.pageNum = 1;
        ((SelectHospitalPresenter)this.activity.presenter).loadHospitals("0", this.activity.buildPageParams(this.activity.pageNum, this.activity.province, this.activity.city));
        this.activity.selectHospitalRecycler.refreshComplete();
    }
}
