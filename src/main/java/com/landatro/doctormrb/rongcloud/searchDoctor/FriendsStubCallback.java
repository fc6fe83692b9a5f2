/*
 * Ties a JsonResponseConverter for responses carrying a list of SelectFriend to a
 * SelectFriendsActivity; the class only holds that reference.
 */
package com.landatro.doctormrb.rongcloud.searchDoctor;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.rongcloud.bean.SelectFriend;

import java.util.List;

class FriendsStubCallback extends JsonResponseConverter<BaseModel<List<SelectFriend>>> {
    final SelectFriendsActivity activity;

    FriendsStubCallback(SelectFriendsActivity activity) {
        this.activity = activity;
    }
}
