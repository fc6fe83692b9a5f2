package com.landatro.doctormrb.rongcloud.main;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;

/**
 * Group member lookups are redirected to the activity's per-user refresh.
 */
class GroupUserInfoProviderImpl implements RongIM.GroupUserInfoProvider {
  GroupUserInfoProviderImpl(CaseDiscussionActivity activity) {
    this.activity = activity;
  }
  
  // Triggers a user info refresh; the group-specific info itself is not provided.
  @Override
  public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
    this.activity.refreshUserInfo(userId);
    // Returning null leaves RongIM with no group-specific info for this member.
    return null;
  }
  
  final CaseDiscussionActivity activity;
}
