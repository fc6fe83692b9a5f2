/*
 * Drives paging of the patient list. A pull to refresh requests page 1 with flag "0". Load-more
 * requests the next page with flag "1" only while it does not pass totalPages.
 */
package com.landatro.doctormrb.ui.main.patient.collecthospital;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.ToastUtils;

class PatientRefreshListener implements XRecyclerView.LoadingListener {
    final CommCollectLayout layout;

    PatientRefreshListener(CommCollectLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onRefresh() {
        layout.currentPage = 1;
        layout.presenterPatient.loadJhMessage("0", layout.buildPageParams(layout.currentPage));
        // The refresh indicator is stopped right after the request is issued, not when its result
        // arrives.
        layout.rcyInView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced first and rolled back if it goes past the end; for example, with
        // totalPages 3 and currentPage 3, the page becomes 4, fails the check, returns to 3 and a
        // last-page toast is shown.
        layout.currentPage += 1;
        if (layout.totalPages >= layout.currentPage) {
            layout.presenterPatient.loadJhMessage("1", layout.buildPageParams(layout.currentPage));
            layout.rcyInView.loadMoreComplete();
        } else {
            layout.currentPage -= 1;
            ToastUtils.showLong("已是最后一页");
            layout.rcyInView.loadMoreComplete();
        }
    }
}
