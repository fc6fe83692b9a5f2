/*
 * Extends JsonResponseConverter for a BaseModel<Boolean> response and only stores the
 * ConversationActivity it is given; it overrides nothing.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class ConversationRefAckObserver extends JsonResponseConverter<BaseModel<Boolean>> {

  final ConversationActivity activity;

  ConversationRefAckObserver(ConversationActivity activity) {
    super();
    this.activity = activity;
  }

}
