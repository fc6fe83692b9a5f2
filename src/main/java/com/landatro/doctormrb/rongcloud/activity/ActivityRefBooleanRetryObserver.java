/*
 * Keeps a final ConversationActivity reference and fixes the inherited JSON response converter to
 * BaseModel of Boolean; it has no overrides or extra logic.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class ActivityRefBooleanRetryObserver extends JsonResponseConverter<BaseModel<Boolean>> {
        final ConversationActivity activity;

        ActivityRefBooleanRetryObserver(ConversationActivity conversationActivity) {
            super();
            this.activity = conversationActivity;
        }
    }
