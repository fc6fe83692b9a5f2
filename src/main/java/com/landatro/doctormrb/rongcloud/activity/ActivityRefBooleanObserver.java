/*
 * Binds the JSON response converter base to a Boolean-carrying BaseModel while keeping a final
 * reference to one ConversationActivity; the class has no methods.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class ActivityRefBooleanObserver extends JsonResponseConverter<BaseModel<Boolean>> {
        final ConversationActivity activity;

        ActivityRefBooleanObserver(ConversationActivity conversationActivity) {
            super();
            this.activity = conversationActivity;
        }
    }
