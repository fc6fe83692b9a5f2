/*
 * Ties a ConsultConversationActivity to a JsonResponseConverter for BaseModel<Boolean> replies;
 * the stored reference is its only addition.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;

class ConsultOrderCallback extends JsonResponseConverter<BaseModel<Boolean>> {
    final ConsultConversationActivity activity;

    ConsultOrderCallback(ConsultConversationActivity activity){
        this.activity = activity;
    }
}
