/*
 * Converter for responses that carry a remote visit order. It holds its conversation activity and
 * adds no parsing or callbacks of its own.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.rongcloud.bean.RemoteOrderVo;

class RemoteOrderSubscriber extends JsonResponseConverter<BaseModel<RemoteOrderVo>> {

    final ConversationActivity activity;

    RemoteOrderSubscriber(ConversationActivity activity) {
        this.activity = activity;
    }
}
