package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.rongcloud.bean.DoctorInfo;

/**
 * Converts JSON responses that carry a DoctorInfo inside BaseModel for the net-revisit activity;
 * it only stores the activity.
 */
class NetrevisitDoctorInfoCallback extends JsonResponseConverter<BaseModel<DoctorInfo>> {
    final NetRevistConversationActivity activity;

    NetrevisitDoctorInfoCallback(NetRevistConversationActivity activity) {
        this.activity = activity;
    }
}
