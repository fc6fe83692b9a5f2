/*
 * JSON response converter typed to BaseModel<CallVot>. It keeps the NetRevistConversationActivity
 * it was built for and declares no conversion methods of its own.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.services.netrevisit.bean.CallVot;

 class CallVotCallback extends JsonResponseConverter<BaseModel<CallVot>> {
   final NetRevistConversationActivity activity;

   CallVotCallback(NetRevistConversationActivity activity) {
      this.activity = activity;
   }
}
