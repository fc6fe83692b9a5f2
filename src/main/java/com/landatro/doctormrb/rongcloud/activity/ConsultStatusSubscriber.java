/*
 * Converter for responses that wrap a boolean in the shared base model. It holds a reference to
 * its conversation activity and adds no handling of its own.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class ConsultStatusSubscriber extends JsonResponseConverter<BaseModel<Boolean>> {

    final ConversationActivity activity;

    ConsultStatusSubscriber(ConversationActivity activity) {
        this.activity = activity;
    }
}
