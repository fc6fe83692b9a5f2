/*
 * Matches SilentBooleanCallback: it types JsonResponseConverter as BaseModel<Boolean>, keeps the
 * activity and adds nothing more.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class SilentBooleanHolder extends JsonResponseConverter<BaseModel<Boolean>> {
    final ConversationActivity activity;

    SilentBooleanHolder(ConversationActivity activity) {
        this.activity = activity;
    }
}
