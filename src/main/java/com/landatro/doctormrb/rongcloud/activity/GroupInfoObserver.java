/*
 * Saves the group info returned by the server into the CacheManager singleton. onNext stores the
 * payload as returned, without reading the error code, and errors are left to BaseObserver's
 * default handling.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.content.Context;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;

class GroupInfoObserver extends BaseObserver<BaseModel<GroupInfo>> {

  final ConversationActivity activity;

  GroupInfoObserver(ConversationActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }


  @Override
  public void onNext(BaseModel<GroupInfo> result) {
    GroupInfo groupInfo = result.getData();
    CacheManager.getInstance().saveGroupInfo(groupInfo);
  }
}
