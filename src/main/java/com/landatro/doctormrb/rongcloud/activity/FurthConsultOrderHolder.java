/*
 * Fixes JsonResponseConverter's type to BaseModel<FurthConsultOrderMsgVo> and keeps the owning
 * activity. It adds no behaviour of its own.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.services.netrevisit.bean.FurthConsultOrderMsgVo;

class FurthConsultOrderHolder extends JsonResponseConverter<BaseModel<FurthConsultOrderMsgVo>> {
    final ConversationActivity activity;

    FurthConsultOrderHolder(ConversationActivity activity) {
        this.activity = activity;
    }
}
