/*
 * Extends JsonResponseConverter for a BaseModel<Boolean> response and keeps the
 * ConversationActivity passed to it; all other behaviour comes from the parent.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class ConversationRefBooleanObserver extends JsonResponseConverter<BaseModel<Boolean>> {

  final ConversationActivity activity;

  ConversationRefBooleanObserver(ConversationActivity activity) {
    super();
    this.activity = activity;
  }

}
