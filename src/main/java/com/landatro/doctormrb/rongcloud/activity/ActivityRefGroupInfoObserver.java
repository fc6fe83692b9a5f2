/*
 * Binds the JSON response converter base to a BaseModel carrying GroupInfo and stores a final
 * reference to the ConversationActivity it serves; nothing is overridden.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;

class ActivityRefGroupInfoObserver extends JsonResponseConverter<BaseModel<GroupInfo>> {
        final ConversationActivity activity;

        ActivityRefGroupInfoObserver(ConversationActivity conversationActivity) {
            super();
            this.activity = conversationActivity;
        }
    }
