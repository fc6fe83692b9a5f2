/*
 * Pull-to-refresh listener that reloads the consultation history with freshly built parameters.
 */
package com.landatro.doctormrb.services.netrevisit.history;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

//刷新接口
class RefreshLoadListener implements XRecyclerView.LoadingListener {

   final HistoryListActivity activity;

   RefreshLoadListener(HistoryListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onRefresh() {
      activity.presenter.loadConsults(activity.buildParams());
      // refreshComplete runs right after the request starts, not when it returns.
      activity.schedules.refreshComplete();
   }

   @Override
   public void onLoadMore() {
      // Load-more only ends the indicator, and no further page is requested.
      activity.schedules.loadMoreComplete();
   }
}
