/*
 * Response converter fixed to BaseModel<List<GroupInfo>>. GroupModel passes one to the group-list
 * request, and it keeps that model reference without adding behavior.
 */
package com.landatro.doctormrb.rongcloud.main;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;

import java.util.List;

class GroupListObserver extends JsonResponseConverter<BaseModel<List<GroupInfo>>> {
  GroupListObserver(GroupModel model) {
    this.model = model;
  }
  
  final GroupModel model;
}
