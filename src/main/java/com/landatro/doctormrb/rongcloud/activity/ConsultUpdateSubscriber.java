/*
 * Converter for boolean-wrapped responses from consult updates. It keeps a reference to its
 * conversation activity and adds no behavior beyond its base class.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class ConsultUpdateSubscriber extends JsonResponseConverter<BaseModel<Boolean>> {

    final ConversationActivity activity;

    ConsultUpdateSubscriber(ConversationActivity activity) {
        this.activity = activity;
    }
}
