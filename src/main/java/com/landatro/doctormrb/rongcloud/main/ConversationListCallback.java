/*
 * Receives RongIM's conversation list for CaseDiscussionActivity. On success it stores the list on
 * the activity and then starts fetchGroups; on error it only shows a long toast.
 */
package com.landatro.doctormrb.rongcloud.main;

import com.dorredor.baseframe.utils.ToastUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

class ConversationListCallback extends RongIMClient.ResultCallback<List<Conversation>> {
  ConversationListCallback(CaseDiscussionActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onError(RongIMClient.ErrorCode errorCode) {
    ToastUtils.showLong("获取融云数据失败");
  }
  
  @Override
  public void onSuccess(List<Conversation> list) {
    // Assigned first so the list is already in place when fetchGroups runs.
    this.activity.conversations = list;
    this.activity.fetchGroups();
  }
  
  final CaseDiscussionActivity activity;
}
