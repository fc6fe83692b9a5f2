/*
 * Fixes JsonResponseConverter's type to BaseModel<ListFurthConsult> and keeps the owning activity.
 * It adds no behaviour of its own.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;

class FurthConsultListHolder extends JsonResponseConverter<BaseModel<ListFurthConsult>> {
    final ConversationActivity activity;

    FurthConsultListHolder(ConversationActivity activity) {
        this.activity = activity;
    }
}
