/*
 * Ties a JSON response converter for BaseModel<Boolean> replies to the net revisit conversation
 * activity that created it.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

/** Carries the response type {@code BaseModel<Boolean>}. */
class NetRevisitBooleanCallback extends JsonResponseConverter<BaseModel<Boolean>> {
    /**
     * Final and assigned only in the constructor.
     */
    final NetRevistConversationActivity activity;

    NetRevisitBooleanCallback(NetRevistConversationActivity activit) {
        activity = activit;
    }
}
