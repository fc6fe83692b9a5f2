package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

/**
 * Converts JSON responses with a Boolean BaseModel payload for the net-revisit activity; it holds
 * the activity and overrides nothing.
 */
class NetrevisitBooleanRequestCallback extends JsonResponseConverter<BaseModel<Boolean>> {
    final NetRevistConversationActivity activity;

    NetrevisitBooleanRequestCallback(NetRevistConversationActivity activity) {
        this.activity = activity;
    }
}
