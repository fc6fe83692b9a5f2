/*
 * Drives the patient list's pull-to-refresh and load-more. Both events go to
 * presenterPatient.loadPatientsByWard with page parameters built by the layout. The listener
 * shares pageNum and totalPages with the layout and advances or resets pageNum around each
 * request.
 */
package com.landatro.doctormrb.ui.main.patient.inhospital;

import com.landatro.doctormrb.ui.main.patient.PatientPresenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.ToastUtils;

/**
 * 病人列表的刷新与分页加载
 */
class PatientPagingListener implements XRecyclerView.LoadingListener {
    final CommunLayout layout;

    PatientPagingListener(CommunLayout layout) {
        this.layout = layout;
    }

    @Override

    public void onLoadMore() {
        layout.pageNum++;
        // Example: totalPages 3 and pageNum 3; the increment makes it 4, which exceeds 3, so it is
        // set back to 3 and a last-page toast shown. The first argument is "1" here and "0" in
        // onRefresh, which is the only other difference between the two requests.
        if (layout.totalPages >= layout.pageNum) {
            if (layout.loadingDialog != null) {
                layout.loadingDialog.show();
            }
            PatientPresenter presenter = layout.presenterPatient;
            presenter.loadPatientsByWard("1", layout.buildPageParams(layout.pageNum));
            // The footer indicator is stopped as soon as the request is issued, not when its
            // result arrives.
            layout.rcyOutView.loadMoreComplete();
        } else {
            layout.pageNum--;
            ToastUtils.showLong("已是最后一页");
            layout.rcyOutView.loadMoreComplete();
        }
    }

    @Override

    public void onRefresh() {
        if (layout.loadingDialog != null) {
            layout.loadingDialog.show();
        }
        layout.pageNum = 1;
        // pageNum is reset to 1 before the request, so a later load-more starts again from page 2;
        // the header indicator is stopped before the request goes out.
        layout.rcyOutView.refreshComplete();
        PatientPresenter presenter = layout.presenterPatient;
        presenter.loadPatientsByWard("0", layout.buildPageParams(layout.pageNum));
    }
}
