/*
 * A JsonResponseConverter for BaseModel<FurthConsultOrderMsgVo> replies that only keeps a
 * NetRevistConversationActivity reference. It overrides nothing, so all its behavior comes from
 * the superclass.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.services.netrevisit.bean.FurthConsultOrderMsgVo;

class NetrevisitOrderSubscriber extends JsonResponseConverter<BaseModel<FurthConsultOrderMsgVo>> {
    final   NetRevistConversationActivity activity;

    NetrevisitOrderSubscriber(NetRevistConversationActivity activity) {
        this.activity = activity;
    }
}
