/*
 * A JsonResponseConverter over BaseModel<Boolean> that only stores the ConsultConversationActivity
 * it was created with and defines nothing else.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;

class ConsultDataCallback extends JsonResponseConverter<BaseModel<Boolean>> {
    final ConsultConversationActivity activity;

    ConsultDataCallback(ConsultConversationActivity activity){
        this.activity = activity;
    }
}
