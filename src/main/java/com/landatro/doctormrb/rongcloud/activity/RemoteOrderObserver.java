/*
 * Receives the remote order reply for ConversationActivity as a BaseModel<RemoteOrderVo>. It keeps
 * the activity reference and passes errors straight to BaseObserver.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.rongcloud.bean.RemoteOrderVo;

class RemoteOrderObserver extends BaseObserver<BaseModel<RemoteOrderVo>> {

  final ConversationActivity activity;

  RemoteOrderObserver(ConversationActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onNext(BaseModel<RemoteOrderVo> result) {
    RemoteOrderVo vo = result.getData();
    result.getErrCode().equals("0");
  }


  /**
   * Adds nothing to the parent's error handling.
   */
  @Override
  public void onError(Throwable e) {
    super.onError(e);
  }

}
