/*
 * Response converter fixed to BaseModel<GroupInfo>. GroupModel hands one to the single-group
 * request, and it keeps a reference to that model while adding no behavior of its own.
 */
package com.landatro.doctormrb.rongcloud.main;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;

class GroupInfoObserver extends JsonResponseConverter<BaseModel<GroupInfo>> {
  GroupInfoObserver(GroupModel model) {
    this.model = model;
  }
  
  final GroupModel model;
}
