/*
 * Response converter fixed to BaseModel<List<SelectFriend>>. It keeps a reference to
 * CaseDiscussionActivity and adds nothing beyond JsonResponseConverter.
 */
package com.landatro.doctormrb.rongcloud.main;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.rongcloud.bean.SelectFriend;

import java.util.List;

class SelectFriendObserver extends JsonResponseConverter<BaseModel<List<SelectFriend>>> {
  SelectFriendObserver(CaseDiscussionActivity activity) {
    this.activity = activity;
  }
  
  final CaseDiscussionActivity activity;
}
