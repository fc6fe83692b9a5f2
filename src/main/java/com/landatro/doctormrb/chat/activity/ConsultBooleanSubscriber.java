/*
 * A JsonResponseConverter for BaseModel<Boolean> replies that only keeps a
 * ConsultConversationActivity reference. It overrides nothing, so its behavior is the
 * superclass's.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class ConsultBooleanSubscriber extends JsonResponseConverter<BaseModel<Boolean>> {
    final   ConsultConversationActivity activity;

    ConsultBooleanSubscriber(ConsultConversationActivity activity) {
        this.activity = activity;
    }
}
