/*
 * Fixes the JSON response converter base to BaseModel of CallDoctor, the same reply type
 * CallDoctorSubscriber consumes, and keeps the owning ConversationActivity; it adds no logic.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.services.consult.bean.CallDoctor;

class ActivityRefCallDoctorObserver extends JsonResponseConverter<BaseModel<CallDoctor>> {
        final ConversationActivity activity;

        ActivityRefCallDoctorObserver(ConversationActivity conversationActivity) {
            super();
            this.activity = conversationActivity;
        }
    }
