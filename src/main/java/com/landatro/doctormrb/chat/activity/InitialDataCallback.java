/*
 * A JsonResponseConverter over BaseModel<Boolean> that only keeps the InitialConversationActivity
 * passed to its constructor.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;

class InitialDataCallback extends JsonResponseConverter<BaseModel<Boolean>> {
    final InitialConversationActivity activity;

    InitialDataCallback(InitialConversationActivity activity){
        this.activity = activity;
    }

}
