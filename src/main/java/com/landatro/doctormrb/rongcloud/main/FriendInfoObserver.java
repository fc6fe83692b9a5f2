/*
 * Handles the friend-list response for one user id. It caches the whole list, picks that user's
 * doctor name, and builds a portrait URI template on the activity from the login user's EMR id,
 * the name and the friend id. It then pushes a new UserInfo into RongIM's user cache. A null or
 * empty list is still cached, but nothing is refreshed.
 */
package com.landatro.doctormrb.rongcloud.main;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.rongcloud.bean.SelectFriend;
import com.landatro.doctormrb.rongcloud.utils.GroupIdUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

class FriendInfoObserver extends BaseObserver<BaseModel<List<SelectFriend>>> {
  FriendInfoObserver(CaseDiscussionActivity activity, Context context, String userId) {
    super(context);
    this.activity = activity;
    this.userId = userId;
  }
  
  @Override
  public void onNext(BaseModel<List<SelectFriend>> model) {
    List<SelectFriend> list = model.getData();
    // Saved before the null check, so a null list is passed to saveFriends as well.
    CacheManager.getInstance().saveFriends(list);
    if (list != null && list.size() > 0) {
      String doctorName = "";
      String friendUserId = "";
      // The loop does not stop at a match, so with duplicates the last entry wins. For example,
      // two entries for id 42 named A then B leave B.
      for (int i = 0; i < list.size(); i++) {
        String listUserId = list.get(i).getUserId();
        if (this.userId.equals(listUserId)) {
          doctorName = list.get(i).getDoctorName();
          friendUserId = list.get(i).getUserId();
        } 
      } 
      // Unknown friend: fall back to the requested id and a generic name.
      if (doctorName.equals("")) {
        friendUserId = this.userId;
        doctorName = "医生";
      } 
      CaseDiscussionActivity caseDiscussionActivity = this.activity;
      caseDiscussionActivity.portraitUriTemplate = GroupIdUtil.getPortraitUri(caseDiscussionActivity.loginUser.getEmrAccountInfo().getEmrUserId(), doctorName, friendUserId);
      Log.e("userInfoPortraitUri=2", "=====" + this.activity.portraitUriTemplate);
      // Only a non-null template yields a UserInfo; otherwise RongIM's cache is left as it was.
      if (this.activity.portraitUriTemplate != null) {
        UserInfo userInfo = new UserInfo(friendUserId, doctorName, Uri.parse(this.activity.portraitUriTemplate));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
      } 
    } 
  }
  
  final CaseDiscussionActivity activity;
  
  final String userId;
}
