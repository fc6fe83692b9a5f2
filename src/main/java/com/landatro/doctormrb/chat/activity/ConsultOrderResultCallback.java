package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;

/**
 * Converts JSON responses with a ConsultOrderVo payload for the consult activity; it keeps the
 * activity and adds no behaviour.
 */
class ConsultOrderResultCallback extends JsonResponseConverter<BaseModel<ConsultOrderVo>> {
    final ConsultConversationActivity activity;

    ConsultOrderResultCallback(ConsultConversationActivity activity) {
        this.activity = activity;
    }
}
