/*
 * Handles the reply to setting an issue flag. On a valid reply, an activity opened from an
 * observer posts cancleobserver and closes. Otherwise the requested type from params is saved as
 * the issueFlag preference and issueFlag is posted. An invalid reply gets nothing beyond
 * LoadingObserver's handling.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.untils.NamedValue;
import com.dorredor.baseframe.utils.SpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

class IssueFlagObserver extends LoadingObserver<BaseModel<Boolean>> {

  final ConversationActivity activity;
  final HashMap params;

  IssueFlagObserver(ConversationActivity activity, Context context,
      HashMap params) {
    super(context);
    this.activity = activity;
    this.params = params;
  }

  @Override
  public void onNext(BaseModel<Boolean> result) {
    super.onNext(result);
    if (result.isDataRight()) {
      if (activity.isFromObserver()) {
        EventBus.getDefault().post(new NamedValue("cancleobserver", ""));
        activity.finish();
      } else {
        // The "type" value must be a String, or absent so that null is stored, because it is cast
        // directly.
        SpUtils.getDefault().putString2("issueFlag", (String) params.get("type"));
        EventBus.getDefault().post(new NamedValue("issueFlag", ""));
      }

    }
  }
}
