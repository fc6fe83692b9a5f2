/*
 * Fixes JsonResponseConverter's type to BaseModel<Boolean> and keeps the owning activity. It adds
 * no behaviour of its own.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class SilentBooleanCallback extends JsonResponseConverter<BaseModel<Boolean>> {
    final ConversationActivity activity;

    SilentBooleanCallback(ConversationActivity activity) {
        this.activity = activity;
    }
}
