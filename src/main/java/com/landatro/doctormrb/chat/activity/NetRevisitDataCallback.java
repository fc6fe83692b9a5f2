/*
 * Binds a NetRevistConversationActivity to a JsonResponseConverter for BaseModel<Boolean> replies;
 * the reference is all it adds.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;

class NetRevisitDataCallback extends JsonResponseConverter<BaseModel<Boolean>> {
    final NetRevistConversationActivity activity;

    NetRevisitDataCallback(NetRevistConversationActivity activity){
        this.activity = activity;
    }
}
