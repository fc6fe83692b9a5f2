/*
 * Binds JsonResponseConverter to BaseModel<ConsultHistoryNew> and keeps a reference to the loader;
 * it adds no methods or behaviour of its own.
 */
package com.landatro.doctormrb.chathistory;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.rongcloud.bean.ConsultHistoryNew;

class ConsultHistorySubscriber extends JsonResponseConverter<BaseModel<ConsultHistoryNew>> {
    final MessageHistoryLoader presenter;

    ConsultHistorySubscriber(MessageHistoryLoader presenter) {
        this.presenter = presenter;
    }
}
