/*
 * Types JsonResponseConverter for the history reply, a BaseModel holding a list of HistoryMessage,
 * and keeps the ConversationFragment that created it.
 */
package com.landatro.doctormrb.rongcloud.fragment;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.rongcloud.bean.HistoryMessage;

import java.util.List;

class HistoryMessageConverter extends JsonResponseConverter<BaseModel<List<HistoryMessage>>> {
    final ConversationFragment fragment;

    HistoryMessageConverter(ConversationFragment fragment) {
        this.fragment = fragment;
    }
}
