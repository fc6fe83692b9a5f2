/*
 * Pages the schedule list in ConsultActivity through its shared pageNo and totalPages fields. A
 * pull to refresh resets pageNo to 1 and reloads. Load more moves forward one page at a time until
 * the last page.
 */
package com.landatro.doctormrb.services.consult;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.ToastUtils;

class ConsultRefreshListener implements XRecyclerView.LoadingListener {
  final ConsultActivity activity;

  ConsultRefreshListener(ConsultActivity activity) {
    this.activity = activity;
  }

  @Override public void onRefresh() {
    // 刷新排班
    activity.pageNo = 1;
    activity.reloadSchedules();
  }

  @Override public void onLoadMore() {
    // 加载排班
    if (activity.pageNo >= activity.totalPages) {
      activity.schedules.loadMoreComplete();
      ToastUtils.show("没有更多排班了");
    } else {
      activity.pageNo += 1;
      activity.reloadSchedules();
    }
  }
}
