/*
 * A JsonResponseConverter for BaseModel<Boolean> replies that keeps a
 * NetRevistConversationActivity reference and adds no further logic.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;

/**
 *处理 NetRevisit 操作结果的回调。
 */
class NetRevisitCallback extends JsonResponseConverter<BaseModel<Boolean>> {
    /**
     * Stored only; no method in this class reads it.
     */
    final NetRevistConversationActivity activity;

    /**
     *NetRevisitCallback 的构造函数。
     *@param activity NetRevistConversationActivity 的实例。
     */
    NetRevisitCallback(NetRevistConversationActivity activity){
        this.activity = activity;
    }
}
