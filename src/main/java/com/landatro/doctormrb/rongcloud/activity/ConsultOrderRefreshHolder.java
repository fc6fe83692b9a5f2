/*
 * Fixes JsonResponseConverter's type to BaseModel<ConsultOrderVo> for the refresh request and
 * keeps the owning activity. It adds no behaviour of its own.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;

class ConsultOrderRefreshHolder extends JsonResponseConverter<BaseModel<ConsultOrderVo>> {
    final ConversationActivity activity;

    ConsultOrderRefreshHolder(ConversationActivity activity) {
        this.activity = activity;
    }
}
