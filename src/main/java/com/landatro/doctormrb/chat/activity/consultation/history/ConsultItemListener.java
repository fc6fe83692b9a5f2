/*
 * Opens the chat for a consult tapped in the history list. It caches the consult under
 * "initialInfo", the same key HistoryConsultActivity reads its selection from, and writes two
 * preference values. It then builds a type-2 ChatInfo keyed by the consult bill id, with the
 * logged-in doctor and the patient as its two users.
 */
package com.landatro.doctormrb.chat.activity.consultation.history;

import com.landatro.doctormrb.chat.activity.consultation.history.adapter.ConsultListAdapter;
import com.landatro.doctormrb.chat.bean.InitialConsultList;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.rongcloud.utils.Const;
import com.landatro.doctormrb.untils.cache.ObjectCache;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.dorredor.baseframe.utils.SpUtils;

class ConsultItemListener implements ConsultListAdapter.ConsultItemCallback{

    final HistoryConsultActivity activity;

    ConsultItemListener(HistoryConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsultSelected(InitialConsultList consult) {
        ObjectCache.get().putObject("initialInfo", consult);
        String sex;
        // Sex "1" selects one label and any other value selects the other. The chat name joins the
        // patient name, that label and the age.
        if (consult.getSex().equals("1")){
            sex="男";
        }else {
            sex="女";
        }
        SpUtils.getDefault().putString2("servemodule","servemodule_initial");
        SpUtils.getDefault().putString2("serve_extra", Const.getNetRevisitExtraMessage(activity.loginDto));
        ChatInfo chatInfo=new ChatInfo();
        chatInfo.setId(consult.getConsultBillId());
        chatInfo.setType(2);
        chatInfo.setChatName(consult.getPatientName()+" "+sex+"  "+consult.getAge());
        chatInfo.setdUserId(activity.loginDto.getUserId());
        chatInfo.setpUserId(consult.getPid());
        ImManager.openConversation(chatInfo);
    }
}
