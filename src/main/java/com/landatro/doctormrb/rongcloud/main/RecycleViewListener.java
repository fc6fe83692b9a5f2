package com.landatro.doctormrb.rongcloud.main;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Both callbacks call straight back into the activity's list view; no data is loaded here.
 */
class RecycleViewListener implements XRecyclerView.b_2 {
  RecycleViewListener(CaseDiscussionActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void a() {
    this.activity.recycleView.b();
  }
  
  @Override
  public void onRefresh() {
    this.activity.recycleView.c();
  }
  
  final CaseDiscussionActivity activity;
}
