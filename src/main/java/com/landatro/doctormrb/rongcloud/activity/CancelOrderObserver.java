/*
 * Handles the reply to cancelling a remote-visit order. When the error code is the string "0" and
 * the payload is true, it shows a toast, sets remoteVisitFlag to "1" and calls disableRemoteVisit;
 * otherwise it shows a service error toast. Unlike the loading observers, onNext does not call
 * super.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.dorredor.baseframe.utils.ToastUtils;

class CancelOrderObserver extends BaseObserver<BaseModel<Boolean>> {

  final ConversationActivity activity;

  CancelOrderObserver(ConversationActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }


  @Override
  public void onNext(BaseModel<Boolean> result) {
    if (result.getErrCode().equals("0") && result.getData()) {
      ToastUtils.show("您已取消订单");
      // Set before disableRemoteVisit so the flag already holds "1" when the panel is shown.
      activity.remoteVisitFlag = "1";
      activity.disableRemoteVisit();
    } else {
      ToastUtils.show("服务异常");
    }
  }


  @Override
  public void onError(Throwable e) {
    super.onError(e);
  }

}
