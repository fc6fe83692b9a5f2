/*
 * Handles pull-to-refresh and load-more on the patient list by resetting or advancing the
 * activity's shared pageNum and asking the presenter for that page.
 */
package com.landatro.doctormrb.rongcloud.searchpatient;

import android.text.TextUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.ToastUtils;

class PatientLoadListener implements XRecyclerView.LoadingListener {
    final SelectPatientActivity activity;
    PatientLoadListener(SelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // With an empty search box, a refresh only resets paging and stops the spinner, and sends
        // no request.
        if( TextUtils.isEmpty(activity.edChosePatient.getText().toString())){
            activity.pageNum = 1;
            activity.rongLvPatient.refreshComplete();
        }else{
            activity.pageNum = 1;
            activity.presenter.searchPatients(activity.buildSearchParams(),"0");
            activity.rongLvPatient.refreshComplete();
        }


    }

    @Override
    public void onLoadMore() {
        // The page is raised before buildSearchParams reads it, so after page 1 this asks for page
        // 2; type "1" appends the reply.
        activity.pageNum++;
        activity.presenter.searchPatients(activity.buildSearchParams(),"1");

        ToastUtils.showLong("加载完成");
        activity.rongLvPatient.loadMoreComplete();


    }
}
