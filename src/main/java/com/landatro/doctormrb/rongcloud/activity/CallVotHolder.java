/*
 * Fixes JsonResponseConverter's type to BaseModel<CallVot> and keeps the owning activity. It adds
 * no behaviour, so all conversion is the base class's.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.services.netrevisit.bean.CallVot;

class CallVotHolder extends JsonResponseConverter<BaseModel<CallVot>> {
    final ConversationActivity activity;

    CallVotHolder(ConversationActivity activity) {
        this.activity = activity;
    }
}
