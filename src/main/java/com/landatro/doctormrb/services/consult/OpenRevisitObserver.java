/*
 * Handles the result of the apply request sent by OpenRevisitTipActivity. On success it shows an
 * application-succeeded toast and closes the activity. Otherwise it shows the server's error
 * message as a toast.
 */
package com.landatro.doctormrb.services.consult;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.dorredor.baseframe.utils.ToastUtils;

class OpenRevisitObserver extends LoadingObserver<BaseModel<Boolean>> {
  final OpenRevisitTipActivity activity;

  OpenRevisitObserver(OpenRevisitTipActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override public void onNext(BaseModel<Boolean> result) {
    // LoadingObserver handles the response before the activity may be finished.
    super.onNext(result);

    if (result.isDataRight()) {
      ToastUtils.show("申请成功");
      activity.finish();
    } else {
      ToastUtils.show(result.getErrMsg());
    }
  }
}
