/*
 * Converts JSON responses whose BaseModel payload is a Boolean for the consult activity; it keeps
 * a reference to the activity and overrides nothing.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class ConsultBooleanCallback extends JsonResponseConverter<BaseModel<Boolean>> {
    final ConsultConversationActivity activity;

    ConsultBooleanCallback(ConsultConversationActivity activity) {
        this.activity = activity;
    }
}
