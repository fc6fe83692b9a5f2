package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

/**
 * Same shape as ConsultBooleanSubscriber: it stores the activity and relies on the base converter.
 */
class ConsultStatusSubscriber extends JsonResponseConverter<BaseModel<Boolean>> {
    final   ConsultConversationActivity activity;

    ConsultStatusSubscriber(ConsultConversationActivity activity) {
        this.activity = activity;
    }
}
