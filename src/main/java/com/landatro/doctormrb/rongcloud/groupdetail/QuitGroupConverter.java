/*
 * Subclass of JsonResponseConverter that fixes the result type to BaseModel<String> for the
 * quit-group request; it adds no logic of its own.
 */
package com.landatro.doctormrb.rongcloud.groupdetail;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class QuitGroupConverter extends JsonResponseConverter<BaseModel<String>> {
    final GroupDetailModel model;

    QuitGroupConverter(GroupDetailModel model) {
        this.model = model;
    }
}
