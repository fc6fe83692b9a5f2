/*
 * Pull-to-refresh and load-more handler for the patient list that keeps the page number on the
 * layout. It requests each page through loadPatientsByCode, using code "0" on refresh and "1" on
 * load-more, and ends the list indicator right after the request is issued.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital;

import android.text.TextUtils;

import app.model.KeyValue;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 分页加载
 */
class PageLoadListener implements XRecyclerView.LoadingListener {
    final CommunoutHosLayout layout;

    PageLoadListener(CommunoutHosLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onRefresh() {
        //点击下拉刷新,清空条件筛选数据
        if (!TextUtils.isEmpty(SpUtils.getDefault().getString("screen_type"))) {
            EventBus.getDefault().post(new KeyValue("RESECT_TYPE", ""));
        }
        SpUtils.getDefault().putString2("screen_type", "");
        SpUtils.getDefault().putString2("screen_start_time", "");
        SpUtils.getDefault().putString2("screen_end_time", "");
        layout.page = 1;
        layout.presenterPatient.loadPatientsByCode("0", layout.buildPageParams(layout.page, "", "", ""));
        layout.rcyInView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        layout.page = layout.page + 1;
        // resultCount is the highest page allowed. For example, with resultCount 3 and page 3,
        // page becomes 4 and the check fails, so page goes back to 3 and a toast is shown.
        if (layout.resultCount >= layout.page) {
            layout.presenterPatient.loadPatientsByCode("1", layout.buildPageParams(layout.page, "", "", ""));
            layout.rcyInView.loadMoreComplete();
        } else {
            layout.page = layout.page - 1;
            ToastUtils.showLong("已是最后一页");
            layout.rcyInView.loadMoreComplete();
        }
    }
}
