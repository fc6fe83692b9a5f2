/*
 * Pull-to-refresh and load-more handlers that immediately mark the activity's list as finished.
 * The indicators stop without any data being reloaded.
 */
package com.landatro.doctormrb.rongcloud.main;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class RecycleViewListener implements XRecyclerView.LoadingListener {
  RecycleViewListener(CaseDiscussionActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onLoadMore() {
    this.activity.recycleView.loadMoreComplete();
  }
  
  @Override
  public void onRefresh() {
    this.activity.recycleView.refreshComplete();
  }
  
  final CaseDiscussionActivity activity;
}
