/*
 * Ties a JsonResponseConverter for BaseModel<CallVot> replies, the payload type CallStatusObserver
 * reads, to an InitialConversationActivity; it only stores that reference.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.services.netrevisit.bean.CallVot;

class InitialCallVotCallback extends JsonResponseConverter<BaseModel<CallVot>> {
    final InitialConversationActivity activity;

    InitialCallVotCallback(InitialConversationActivity activity){
        this.activity = activity;
    }
}
