/*
 * Handles the row actions of the consult list. The remind, accept and send-back buttons pass two
 * things to the presenter: the parameters the activity builds from the consult order id, and the
 * consult itself. The history button starts HistoryListActivity with the patient's ids, and a tap
 * on the row body clears the row's unread mark and opens the consult's group chat. The handler
 * keeps only the activity and reads its presenter and consultAdapter when a click arrives, so both
 * must be set before the first click.
 */
package com.landatro.doctormrb.services.netrevisit;

import android.content.Intent;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.services.netrevisit.adapter.NetRevisitAdapter;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.landatro.doctormrb.services.netrevisit.history.HistoryListActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.dorredor.baseframe.utils.SpUtils;

/**
 * Row actions of NetReVisitActivity: the row opens the chat, the buttons remind the patient,
 * accept or send back an arrival visit, or open the patient's revisit history.
 */
class NetRevisitItemHandler implements NetRevisitAdapter.ItemActionListener {

    /**
     * Reached on every click for presenter, consultAdapter, buildConsultIdParams and as the
     * Context of new intents.
     */
    final NetReVisitActivity activity;

    NetRevisitItemHandler(NetReVisitActivity activity) {
        this.activity = activity;
    }

    /**
     * The consult travels with its parameters; NetReVisitView's result methods take a consult
     * back, so the presenter can report on that row.
     */
    @Override
    public void onRemindClick(ListFurthConsult consult) {
        ((NetReVisitPresenter) activity.presenter).remindConsult(activity.buildConsultIdParams(consult.getFurthConsultOrderId()), consult);
    }

    @Override
    public void onHistoryClick(ListFurthConsult consult) {
        Intent intent = new Intent(activity, HistoryListActivity.class);
        // hospitalNo comes from the cached logged-in user when the button is pressed; the three
        // user ids come from the row.
        intent.putExtra("hospitalNo", CacheManager.getInstance().getUser().getOpenHospitalInfo().getHospitalNo());
        intent.putExtra("dUserId", consult.getdUserId());
        intent.putExtra("pUserId", consult.getpUserId());
        intent.putExtra("patientId", consult.getPatientId());
        activity.startActivity(intent);
    }

    @Override
    public void onMainBodyClick(ListFurthConsult consult) {
        // The unread mark is cleared on the row's own bean and the list is redrawn before the chat
        // opens, so the row shows no unread count when the user comes back.
        consult.setUnread("0");
        activity.consultAdapter.notifyDataSetChanged();
        openChat(consult);
    }

    @Override
    public void onArrivalVisitClick(ListFurthConsult consult) {
        ((NetReVisitPresenter) activity.presenter).acceptConsult(activity.buildConsultIdParams(consult.getFurthConsultOrderId()), consult);
    }

    @Override
    public void onArrivalSendbackClick(ListFurthConsult consult) {
        ((NetReVisitPresenter) activity.presenter).refundConsult(activity.buildConsultIdParams(consult.getFurthConsultOrderId()), consult);
    }

    /**
     * The chat is the group whose id is the consult order id; the revisit screens read the consult
     * back from the cache. Title as in the history list: "name,sex,age" and the card line.
     */
    static void openChat(ListFurthConsult consult) {
        CacheManager.getInstance().saveNetRevisit(consult);
        // These keys are overwritten on every chat open, so they always hold the values of the
        // most recently opened consult.
        SpUtils.getDefault().putString2("hisuserid", consult.getpUserId());
        SpUtils.getDefault().putString2("medical_pid", consult.getPid());
        SpUtils.getDefault().putString2("medicalRecordId", consult.getMedicalRecordId());
        // Any sex other than "2", null included, shows 男. With sex "2", age "25", card type "1"
        // and card no "123", the title's first line ends in ",女,25" and its second line reads
        // "就诊卡号：123".
        String sex = "2".equals(consult.getSex()) ? "女" : "男";
        String cardType = "1".equals(consult.getCardType()) ? "就诊卡号" : "就医卡号";
        ChatInfo info = new ChatInfo();
        info.setChatName(consult.getPatientName() + "," + sex + "," + consult.getAge()
                + "\n" + cardType + "：" + consult.getCardNo());
        info.setTimestamp(consult.getTimestamp());
        info.setdUserId(consult.getdUserId());
        info.setpUserId(consult.getpUserId());
        // The order id serves as the group id. UnreadCountCallback matches incoming messages
        // against conversations by this same group id.
        info.setId(consult.getFurthConsultOrderId());
        info.setType(V2TIMConversation.V2TIM_GROUP);
        ImManager.openConversation(info);
    }
}
