/*
 * Binds a JSON response converter for BaseModel<ListFurthConsult> replies, the net revisit consult
 * list, to the activity that created it.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;

/** Carries the response type {@code BaseModel<ListFurthConsult>}. */
class NetRevisitListCallback extends JsonResponseConverter<BaseModel<ListFurthConsult>> {
    /**
     * Final and assigned only in the constructor.
     */
    final NetRevistConversationActivity activity;

    NetRevisitListCallback(NetRevistConversationActivity activit) {
        activity = activit;
    }
}
