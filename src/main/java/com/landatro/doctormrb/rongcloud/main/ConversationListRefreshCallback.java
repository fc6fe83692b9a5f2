/*
 * Follows the same flow as the initial conversation callback, but after storing the fresh RongIM
 * list on the activity it calls updateLastMessages instead of fetching groups.
 */
package com.landatro.doctormrb.rongcloud.main;

import com.dorredor.baseframe.utils.ToastUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

class ConversationListRefreshCallback extends RongIMClient.ResultCallback<List<Conversation>> {
  ConversationListRefreshCallback(CaseDiscussionActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onError(RongIMClient.ErrorCode errorCode) {
    // On failure only a toast appears, and the activity's conversations keep their previous value.
    ToastUtils.showLong("获取融云数据失败");
  }
  
  @Override
  public void onSuccess(List<Conversation> list) {
    this.activity.conversations = list;
    this.activity.updateLastMessages();
  }
  
  final CaseDiscussionActivity activity;
}
