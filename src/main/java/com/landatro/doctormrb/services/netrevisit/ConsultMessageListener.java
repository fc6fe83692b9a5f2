/*
 * Updates the activity's consult list from chat message events. onMessageClick starts a query for
 * up to 100 conversations whose result goes to UnreadCountCallback. For some tip types it then
 * only refreshes the list; otherwise it passes the message's content, time and the activity's
 * unreadCount to updateGroupMessage. onMessageLongClick copies message details into every consult
 * whose order id equals the message's group ID, and may ask the presenter to submit a revisit
 * depending on tab, foreground screen and consult status. Both methods read and write fields of
 * the shared NetReVisitActivity, and post view updates to its UI thread.
 */
package com.landatro.doctormrb.services.netrevisit;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.chat.activity.BaseConversationActivity;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.services.consult.callback.MessageCallback;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.DesignMessage.WMedicalReMsgContent;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;

import app.model.KeyValue;

class ConsultMessageListener implements MessageCallback {
    final NetReVisitActivity activity;

    ConsultMessageListener(NetReVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageClick(MessageInfo messageInfo) {
        // The query runs before the null check below, and its result is handled by
        // UnreadCountCallback, which holds this listener and the message.
        V2TIMManager.getConversationManager().getConversationList(0L, 100, new UnreadCountCallback(this, messageInfo));
        if (messageInfo != null) {
            // Tip types that return (222, 707, 710, 717, 718, 704, 705) only refresh the list and
            // skip the preview update below. Types that break (36, 721, 702, 712) do their own
            // work first and then reach the preview update. Any other type goes straight to the
            // preview update.
            switch (messageInfo.getTipsType()) {
                case 36:
                case 721: {
                    // The group ID is posted under the key system_complete on the default EventBus
                    // before the list is reloaded.
                    EventBus.getDefault().post(new KeyValue("system_complete", messageInfo.getTimMessage().getGroupID()));
                    this.activity.refreshList();
                    break;
                }
                case 222: {
                    this.activity.refreshList();
                    return;
                }
                case 702: {
                    EventBus.getDefault().post(new KeyValue("system_report_doctor", messageInfo.getTimMessage().getGroupID()));
                    this.activity.refreshList();
                    break;
                }
                case 707:
                case 710: {
                    this.activity.refreshList();
                    return;
                }
                case 712: {
                    // The view change is posted to the UI thread; unlike the other handled types,
                    // this one does not refresh the list.
                    this.activity.runOnUiThread(() -> this.activity.redPoint.setVisibility(View.VISIBLE));
                    break;
                }
                case 717:
                case 718: {
                    this.activity.refreshList();
                    return;
                }
                case 704:
                case 705: {
                    this.activity.refreshList();
                    return;
                }
            }
            ListFurthConsult consult = CacheManager.getInstance().getNetRevisit();
            // With a conversation screen in front and a cached consult present, unreadCount is
            // reset to 0, so 0 is what updateGroupMessage receives.
            if (com.dorredor.baseframe.BaseApplication.currentActivity instanceof BaseConversationActivity) {
                if (consult != null) {
                    this.activity.unreadCount = 0;
                }
            }
            String CONTENT = messageInfo.getContent();
            // When the text is empty and extra is present, extra's toString is used as the preview
            // text.
            if (StringUtils.isEmpty(CONTENT) && messageInfo.getExtra() != null) {
                CONTENT = messageInfo.getExtra().toString();
            }
            // msgTime is passed unconverted here, whereas onMessageLongClick multiplies it by 1000
            // before formatting.
            this.activity.updateGroupMessage(messageInfo, this.activity.unreadCount, messageInfo.getType(), CONTENT, messageInfo.getMsgTime());
        }
    }

    @Override
    public void onMessageLongClick(MessageInfo messageInfo) {
        // Every consult with a matching order id is updated, not just the first one. If no consult
        // matches, the list is untouched and the adapter is not redrawn.
        for (int i = 0; i < this.activity.consults.size(); i++) {
            if (this.activity.consults.get(i).getFurthConsultOrderId().equals(messageInfo.getTimMessage().getGroupID())) {
                this.activity.consults.get(i).setMessageType(messageInfo.getType());
                // For example, a msgTime of 5 becomes 5000 before TimeUtils formats it.
                String TIEM = TimeUtils.formatTime(messageInfo.getMsgTime() * 1000L);
                this.activity.consults.get(i).setLastMessageTime(TIEM);
                // Text content wins; extra's toString is used only when the text is empty, and
                // with neither the previous last message stays.
                if (!StringUtils.isEmpty(messageInfo.getContent())) {
                    this.activity.consults.get(i).setLastMessage(messageInfo.getContent());
                } else if (messageInfo.getExtra() != null) {
                    this.activity.consults.get(i).setLastMessage(messageInfo.getExtra().toString());
                }
                Log.e("图片消息发送监听----匹配到----", "匹配到消息");
                // Revisit submission is considered only on tabs 1 and 3; on other tabs the consult
                // is only updated and redrawn.
                if (this.activity.currentTab == 1 || this.activity.currentTab == 3) {
                    // msgType 2 submits at once, whatever the foreground screen or consult status.
                    if (messageInfo.getMsgType() == 2) {
                        ((NetReVisitPresenter) this.activity.presenter).submitReVisit(this.activity.buildConsultIdParams(this.activity.consults.get(i).getFurthConsultOrderId()));
                    } else {
                        Activity currentActivity = com.dorredor.baseframe.BaseApplication.currentActivity;
                        // Otherwise a submission needs a conversation or React Native screen in
                        // front and a status of 20, 30 or -530; any other status exits the switch
                        // without submitting.
                        if (currentActivity instanceof BaseConversationActivity || currentActivity instanceof ReactNativeActivity) {
                            Log.e("图片消息发送监听----判断状态---", this.activity.consults.get(i).getStatus());
                            switch (this.activity.consults.get(i).getStatus()) {
                                case "20":
                                case "30":
                                case "-530": {
                                    // Any msgType except 18 submits immediately. For type 18,
                                    // extra is parsed as JSON into WMedicalReMsgContent, and only
                                    // a status of exactly "1" submits.
                                    if (messageInfo.getMsgType() != 18) {
                                        Log.e("图片消息发送监听----第一次回复回调---", "回调");
                                        ((NetReVisitPresenter) this.activity.presenter).submitReVisit(this.activity.buildConsultIdParams(this.activity.consults.get(i).getFurthConsultOrderId()));
                                        break;
                                    }
                                    WMedicalReMsgContent medicalReMsgContent = JSON.parseObject(messageInfo.getExtra().toString(), WMedicalReMsgContent.class);
                                    if (StringUtils.isEmpty(medicalReMsgContent.getStatus()) || !medicalReMsgContent.getStatus().equals("1")) break;
                                    ((NetReVisitPresenter) this.activity.presenter).submitReVisit(this.activity.buildConsultIdParams(this.activity.consults.get(i).getFurthConsultOrderId()));
                                }
                            }
                        }
                    }
                }
                // The whole list and the current tab are handed to the adapter on the UI thread,
                // once per matched consult.
                this.activity.runOnUiThread(() -> this.activity.consultAdapter.updateData(this.activity.consults, this.activity.currentTab));
            }
        }
        // When the FromRnChat preference is "1", a second pass applies the same status and msgType
        // rules to the cached consult's order id.
        if (SpUtils.getDefault().getString("FromRnChat") != null) {
            if (SpUtils.getDefault().getString("FromRnChat").equals("1")) {
                ListFurthConsult consult = CacheManager.getInstance().getNetRevisit();
                if (consult != null && consult.getStatus() != null) {
                    switch (consult.getStatus()) {
                        case "20":
                        case "30":
                        case "-530": {
                            if (messageInfo.getMsgType() != 18) {
                                Log.e("图片消息发送监听----第一次回复回调---", "回调");
                                ((NetReVisitPresenter) this.activity.presenter).submitReVisit(this.activity.buildConsultIdParams(consult.getFurthConsultOrderId()));
                                break;
                            }
                            WMedicalReMsgContent medicalReMsgContent = JSON.parseObject(messageInfo.getExtra().toString(), WMedicalReMsgContent.class);
                            if (StringUtils.isEmpty(medicalReMsgContent.getStatus()) || !medicalReMsgContent.getStatus().equals("1")) break;
                            ((NetReVisitPresenter) this.activity.presenter).submitReVisit(this.activity.buildConsultIdParams(consult.getFurthConsultOrderId()));
                        }
                    }
                    // The flag is cleared only when a cached consult with a status exists;
                    // otherwise it stays "1" and this pass repeats on the next call.
                    SpUtils.getDefault().putString2("FromRnChat", "");
                }
            }
        }
    }
}
