/*
 * Message callback for ConsultActivity. Tapping a tips message of one of the listed tip types
 * reloads the schedules through the presenter, using freshly built request params. Long clicks do
 * nothing.
 */
package com.landatro.doctormrb.services.consult;

import com.landatro.doctormrb.services.consult.callback.MessageCallback;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

class ConsultTipsListener implements MessageCallback {
  final ConsultActivity activity;

  ConsultTipsListener(ConsultActivity activity) {
    this.activity = activity;
  }

  @Override public void onMessageClick(MessageInfo messageInfo) {
    if (messageInfo != null) {
      int tipType = messageInfo.getTipsType();
      // Null messages and any other tip type are ignored. activity.presenter is cast to
      // ConsultPresenter, so it must hold one.
      if (tipType == 743 || tipType == 744 || tipType == 747 || tipType == 748 || tipType == 750) {
        ((ConsultPresenter) activity.presenter).loadSchedules(false, activity.buildRequestParams());
      }
    }
  }

  @Override public void onMessageLongClick(MessageInfo messageInfo) {
  }
}
