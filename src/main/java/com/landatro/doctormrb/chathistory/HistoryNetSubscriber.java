/*
 * Binds JsonResponseConverter to BaseModel<HistoryNetReV> and keeps a loader reference; it adds no
 * behaviour of its own.
 */
package com.landatro.doctormrb.chathistory;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.rongcloud.bean.HistoryNetReV;

class HistoryNetSubscriber extends JsonResponseConverter<BaseModel<HistoryNetReV>> {
    final MessageHistoryLoader presenter;

    HistoryNetSubscriber(MessageHistoryLoader presenter) {
        this.presenter = presenter;
    }
}
