/*
 * Handles row actions from the consultation list on the history screen, and only the send-back
 * action has a body. That action caches the consultation, clears its unread count, stores patient
 * and record ids in shared preferences, and refreshes the shared adapter. It then builds chat info
 * from the entry and opens the conversation.
 */
package com.landatro.doctormrb.services.netrevisit.history;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.services.netrevisit.adapter.NetRevisitAdapter;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.dorredor.baseframe.utils.SpUtils;

class ConsultItemHandler implements NetRevisitAdapter.ItemActionListener {

   final HistoryListActivity activity;

   ConsultItemHandler(HistoryListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onRemindClick(ListFurthConsult object) {

   }

   @Override
   public void onHistoryClick(ListFurthConsult object) {

   }

   @Override
   public void onArrivalVisitClick(ListFurthConsult object) {

   }

   @Override
   public void onArrivalSendbackClick(ListFurthConsult object) {
      CacheManager.getInstance().saveNetRevisit(object);//缓存复诊实体

      object.setUnread("0");//去点接诊后清空未读消息
      // These three values are saved under fixed key strings, and any reader must use the same
      // keys.
      SpUtils.getDefault().putString2("hisuserid", object.getpUserId());
      SpUtils.getDefault().putString2("medical_pid", object.getPid());
      SpUtils.getDefault().putString2("medicalRecordId", object.getMedicalRecordId());
      activity.adapter.notifyDataSetChanged();//跟新数据
      String remindSex = null;
      String sex = object.getSex();
      // Sex "2" selects the female label, and any other value falls to the male label.
      if (sex.equals("2")) {
         remindSex = "女";
      } else {
         remindSex = "男";
      }
      // Card type "1" picks the visit-card label, and anything else picks the medical-card label.
      String cardType = object.getCardType().equals("1") ? "就诊卡号" : "就医卡号";

      // Example: name A, sex "2", age 40, card type "1" and card 123 give the female title line
      // "A,女,40", then a newline and the visit-card label with 123.
      String title = object.getPatientName() + "," + remindSex + "," + object.getAge()
              + "\n" + cardType + "：" + object.getCardNo();

      ChatInfo info = new ChatInfo();
      info.setChatName(title);
      info.setTimestamp(object.getTimestamp());
      info.setdUserId(object.getdUserId());
      info.setpUserId(object.getpUserId());
      // The conversation id is the follow-up order id and the type is group, so the chat is keyed
      // by the order rather than by a user.
      info.setId(object.getFurthConsultOrderId());
      info.setType(V2TIMConversation.V2TIM_GROUP);

      ImManager.openConversation(info);

   }

   @Override
   public void onMainBodyClick(ListFurthConsult object) {

   }
}
