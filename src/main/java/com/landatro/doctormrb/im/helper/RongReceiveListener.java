/*
 * Handles each incoming SDK message. It posts the message on EventBus as "RONG_GROUP_INFO",
 * deletes some tips messages locally by their type, rewrites the tips text of type 13, and works
 * out a sender name and notification text. It then calls RongHelper.showNotification unless the
 * foreground activity is one of three chat-style screens or the type is one that was deleted. It
 * returns true only when a current activity exists and is none of those screens.
 */
package com.landatro.doctormrb.im.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.rongcloud.activity.ConversationActivity;
import com.landatro.doctormrb.rongcloud.main.CaseDiscussionActivity;
import com.landatro.doctormrb.rongcloud.push.PushHelper;
import com.landatro.doctormrb.services.DesignMessage.TipsMessage;
import com.landatro.doctormrb.services.consult.schedules.ScheduleDetailActivity;
import com.landatro.doctormrb.untils.NamedValue;
import com.dorredor.baseframe.BaseApplication;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import org.greenrobot.eventbus.EventBus;

final class RongReceiveListener implements RongIMClient.OnReceiveMessageListener {

    /**
     * 消息到达时
     */

    @Override
    public boolean onReceived(Message message, int left) {
        int messageId = message.getMessageId();
        MessageContent content = message.getContent();
        String sendPlat = "";
        // The sender platform is looked up only for GROUP conversations and later serves as a
        // fallback name.
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            sendPlat = RongHelper.getSendPlatform(message);
        }
        // Posted for every message before any filtering, including ones deleted below.
        EventBus.getDefault().post(new NamedValue("RONG_GROUP_INFO", message));
        String name = "";
        String notifyText = "";
        String type = "";

        if (content instanceof TipsMessage) {
            TipsMessage detailMessage = (TipsMessage) content;
            notifyText = PushHelper.getConsultMessage(detailMessage.getContent());
            JSONObject jsonObject = JSON.parseObject(detailMessage.getContent());
            type = jsonObject.getString("type");
            // Types 11, 812, 814, 815 and 818 are deleted from local storage by message id; 812
            // also posts a "813" NamedValue.
            if ("11".equals(type)) {
                int[] mids = {messageId};
                //删除云医端消息
                RongIM.getInstance().deleteMessages(mids, null);
            } else if("812".equals(type)){
                int[] mids = {messageId};
                //删除云医端消息
                RongIM.getInstance().deleteMessages(mids, null);
                EventBus.getDefault().post(new NamedValue("813", ""));
            }else if("814".equals(type) || "815".equals(type) || "818".equals(type)){
                int[] mids = {messageId};
                //删除云医端消息
                RongIM.getInstance().deleteMessages(mids, null);
            }else if("13".equals(type)){
                // For type 13 the tips text is overwritten and written back into the message
                // content.
                jsonObject.put("tips","您拨打了电话");
                detailMessage.setContent(jsonObject.toJSONString());
                message.setContent(detailMessage);
            }else if ("31".equals(type) || "32".equals(type)){
                // For types 31 and 32, patientName becomes the name and takes priority over the
                // user info name below.
                name = jsonObject.getString("patientName");
            }
        } else if (content instanceof TextMessage) {
            TextMessage detailMessage = (TextMessage) content;
            notifyText = detailMessage.getContent();
        } else if (content instanceof ImageMessage) {
            notifyText = "[图片]";
        } else if (content instanceof VoiceMessage) {
            notifyText = "[语音]";
        } else {
            notifyText = "您有一条未读消息";
        }

        // With no current activity no notification is shown and false is returned.
        Activity activity = BaseApplication.currentActivity;
        if (activity != null) {
            if (activity instanceof CaseDiscussionActivity || activity instanceof ConversationActivity
                    || activity instanceof ScheduleDetailActivity) {
                //处于病例讨论界面或网络会诊会话界面  不显示提醒
                return false;
            } else {
                // Name order: patientName, then the content's user info name, then the sender
                // platform for group messages, else "患者"; a name starting with "user<" also
                // becomes "患者". Example: a group TextMessage with no user info and sendPlat "Web"
                // is shown as "Web".
                if (TextUtils.isEmpty(name) && content.getUserInfo() != null) {
                    if (!TextUtils.isEmpty(content.getUserInfo().getName())) {
                        name = content.getUserInfo().getName();
                    }
                }
                if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                    if (TextUtils.isEmpty(name)) {
                        name = sendPlat;
                    }
                }
                if (TextUtils.isEmpty(name)) {
                    name = "患者";
                }
                if (!TextUtils.isEmpty(name)) {
                    if (name.startsWith("user<")) {
                        name = "患者";
                    }
                }

                // Types 814, 815 and 818 were deleted above and raise no notification, yet still
                // return true; non-tips messages have type "" and are notified.
                if(!type.equals("814") && !type.equals("815") && !type.equals("818")){
                    RongHelper.showNotification(BaseApplication.currentActivity, name, notifyText);
                }
            }
            return true;
        }
        return false;
    }
}
