/*
 * Ties a JsonResponseConverter for String-data responses to a SelectFriendsActivity; it only holds
 * that reference.
 */
package com.landatro.doctormrb.rongcloud.searchDoctor;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class GroupStubCallback extends JsonResponseConverter<BaseModel<String>> {
    final SelectFriendsActivity activity;

    GroupStubCallback(SelectFriendsActivity activity) {
        this.activity = activity;
    }
}
