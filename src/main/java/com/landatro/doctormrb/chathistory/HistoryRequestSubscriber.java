/*
 * Typed JsonResponseConverter for history responses that only keeps a reference to its
 * MessageHistoryLoader; all of its conversion behaviour is inherited.
 */
package com.landatro.doctormrb.chathistory;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.rongcloud.bean.HistoryNetReV;

class HistoryRequestSubscriber extends JsonResponseConverter<BaseModel<HistoryNetReV>> {

    MessageHistoryLoader owner;

    HistoryRequestSubscriber(MessageHistoryLoader owner) {
        this.owner = owner;
    }

}
