/*
 * Binds a JSON response converter for BaseModel<QueryHaind> replies, the disease-code query
 * result, to the conversation activity that created it.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.chat.bean.QueryHaind;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

/** Carries the response type {@code BaseModel<QueryHaind>}. */
class BaseConversationQueryCallback extends JsonResponseConverter<BaseModel<QueryHaind>> {
    /**
     * Final and assigned only in the constructor.
     */
    final BaseConversationActivity activity;

    BaseConversationQueryCallback(BaseConversationActivity activit) {
        activity = activit;
    }
}
