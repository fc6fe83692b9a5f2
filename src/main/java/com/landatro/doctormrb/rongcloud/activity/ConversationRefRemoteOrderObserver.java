/*
 * Extends JsonResponseConverter typed for BaseModel<RemoteOrderVo> and stores the
 * ConversationActivity passed in; it overrides nothing, so all conversion behaviour comes from the
 * parent.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.rongcloud.bean.RemoteOrderVo;

class ConversationRefRemoteOrderObserver extends JsonResponseConverter<BaseModel<RemoteOrderVo>> {

  final ConversationActivity activity;

  ConversationRefRemoteOrderObserver(ConversationActivity activity) {
    super();
    this.activity = activity;
  }

}
