/*
 * Ties a JsonResponseConverter for String-data responses to a SelectFriendsActivity; the class
 * only holds that reference.
 */
package com.landatro.doctormrb.rongcloud.searchDoctor;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class CreateGroupStubCallback extends JsonResponseConverter<BaseModel<String>> {
    final SelectFriendsActivity activity;

    CreateGroupStubCallback(SelectFriendsActivity activity) {
        this.activity = activity;
    }
}
