/*
 * Binds a JsonResponseConverter for BaseModel<Boolean> replies to a ConsultConversationActivity;
 * it adds no behaviour beyond keeping that activity reference.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;

class ConsultActivityCallback extends JsonResponseConverter<BaseModel<Boolean>> {
    final ConsultConversationActivity activity;

    ConsultActivityCallback(ConsultConversationActivity activity){
        this.activity = activity;
    }

}
