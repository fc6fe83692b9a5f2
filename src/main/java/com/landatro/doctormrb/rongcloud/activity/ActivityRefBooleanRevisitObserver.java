/*
 * Parameterises the JSON response converter base with a Boolean-carrying BaseModel and holds the
 * ConversationActivity passed to its constructor; behaviour is entirely inherited.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class ActivityRefBooleanRevisitObserver extends JsonResponseConverter<BaseModel<Boolean>> {
        final ConversationActivity activity;

        ActivityRefBooleanRevisitObserver(ConversationActivity conversationActivity) {
            super();
            this.activity = conversationActivity;
        }
    }
