/*
 * Subclass of JsonResponseConverter that fixes the result type to BaseModel<GroupInfo> for the
 * group-info query; it adds no logic of its own.
 */
package com.landatro.doctormrb.rongcloud.groupdetail;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;

class GroupInfoConverter extends JsonResponseConverter<BaseModel<GroupInfo>> {
    final GroupDetailModel model;

    GroupInfoConverter(GroupDetailModel model) {
        this.model = model;
    }
}
