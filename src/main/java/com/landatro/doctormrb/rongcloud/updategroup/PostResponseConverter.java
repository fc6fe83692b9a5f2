/*
 * Response converter typed to produce a BaseModel of String for the update-group post, created by
 * UpdateGroupModel with a reference to that model.
 */
package com.landatro.doctormrb.rongcloud.updategroup;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class PostResponseConverter extends JsonResponseConverter<BaseModel<String>> {
    final UpdateGroupModel presenter;

    PostResponseConverter(UpdateGroupModel presenter) {
        this.presenter = presenter;
    }
}
