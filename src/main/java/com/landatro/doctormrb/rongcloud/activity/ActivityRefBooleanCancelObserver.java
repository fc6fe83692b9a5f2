/*
 * Fixes the JSON response converter base to a Boolean-carrying BaseModel and keeps the
 * ConversationActivity it was created for; there is no further logic.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class ActivityRefBooleanCancelObserver extends JsonResponseConverter<BaseModel<Boolean>> {
        final ConversationActivity activity;

        ActivityRefBooleanCancelObserver(ConversationActivity conversationActivity) {
            super();
            this.activity = conversationActivity;
        }
    }
