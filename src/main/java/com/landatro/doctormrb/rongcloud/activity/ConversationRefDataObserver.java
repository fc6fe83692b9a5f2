/*
 * Extends JsonResponseConverter for a BaseModel<Boolean> response, holding the
 * ConversationActivity given to it and overriding nothing.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class ConversationRefDataObserver extends JsonResponseConverter<BaseModel<Boolean>> {

  final ConversationActivity activity;

  ConversationRefDataObserver(ConversationActivity activity) {
    super();
    this.activity = activity;
  }

}
