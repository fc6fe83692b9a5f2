/*
 * Subclass of JsonResponseConverter that fixes the result type to BaseModel<String> for the
 * dismiss-group request; it adds no logic of its own.
 */
package com.landatro.doctormrb.rongcloud.groupdetail;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class DismissGroupConverter extends JsonResponseConverter<BaseModel<String>> {
    final GroupDetailModel model;

    DismissGroupConverter(GroupDetailModel model) {
        this.model = model;
    }
}
