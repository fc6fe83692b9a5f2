/*
 * Handles pull-to-refresh and load-more on the patient list, keeping the activity's pageNum
 * between 1 and totalPage and requesting pages for currentWard.
 */
package com.landatro.doctormrb.ui.main.home.apartment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.ToastUtils;

final class OutViewLoadingListener implements XRecyclerView.LoadingListener {
    final DoctorRoundActivity activity;

    OutViewLoadingListener(DoctorRoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // With no departments no ward has been chosen, so refresh stops with a toast.
        if (activity.deptList.size() < 1) {
            activity.rcyOutView.refreshComplete();
            ToastUtils.showLong("请选择科室");
            return;
        }
        activity.loadingDialog.show();
        activity.pageNum = 1;
        // refreshComplete runs right after the request is sent; the loading dialog covers the
        // wait.
        activity.rcyOutView.refreshComplete();
        activity.presenter.loadPatientList("0",
                activity.buildWardParams(activity.pageNum, activity.currentWard));
    }

    @Override
    public void onLoadMore() {
        // Advance first, then check: with totalPage 3, pageNum 2 becomes 3 and page 3 is
        // requested, while pageNum 3 becomes 4, exceeds 3 and is rolled back.
        activity.pageNum = activity.pageNum + 1;
        if (activity.totalPage >= activity.pageNum) {
            activity.loadingDialog.show();
            // Mode "1" marks a later page, unlike the "0" sent for first-page loads.
            activity.presenter.loadPatientList("1", activity.buildWardParams(activity.pageNum, activity.currentWard));
            activity.rcyOutView.loadMoreComplete();
        } else {
            activity.pageNum = activity.pageNum - 1;
            ToastUtils.showLong("已是最后一页");
            activity.rcyOutView.loadMoreComplete();
        }
    }
}
