/*
 * View contract driven by GroupPresenter's subscribers: an empty state, one group's info with its
 * id, or the full list.
 */
package com.landatro.doctormrb.rongcloud.main;

import com.landatro.doctormrb.rongcloud.bean.GroupInfo;

import java.util.List;

public interface GroupListView {
  void showEmpty();
  
  void showGroupInfo(GroupInfo groupInfo, String groupId);
  
  void showGroupList(List<GroupInfo> groupList);
}
