/*
 * Parameterises the JSON response converter base with BaseModel of Boolean and stores the owning
 * ConversationActivity in a final field; it overrides nothing.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class ActivityRefBooleanCompleteObserver extends JsonResponseConverter<BaseModel<Boolean>> {
        final ConversationActivity activity;

        ActivityRefBooleanCompleteObserver(ConversationActivity conversationActivity) {
            super();
            this.activity = conversationActivity;
        }
    }
