/*
 * Holds a reference to the ConversationActivity and binds the JSON response converter base to a
 * BaseModel carrying a Boolean; it adds no behaviour of its own.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class ActivityRefBooleanCallObserver extends JsonResponseConverter<BaseModel<Boolean>> {
    /**
     * Final and set once in the constructor, so each converter stays tied to one activity.
     */
    final ConversationActivity activity;

    ActivityRefBooleanCallObserver(ConversationActivity conversationActivity) {
        super();
        this.activity = conversationActivity;
    }
}
