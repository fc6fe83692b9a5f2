/*
 * Reacts to IM events. Each incoming or sent message is converted to MessageInfo and forwarded to
 * ImManager.conversationListener. Incoming messages also raise a system notification unless there
 * is no current activity or the current one is a chat-related screen.
 */
package com.landatro.doctormrb.im;

import android.app.Activity;
import android.text.TextUtils;

import com.landatro.doctormrb.chat.activity.BaseConversationActivity;
import com.landatro.doctormrb.services.consult.schedules.ScheduleDetailActivity;
import com.landatro.doctormrb.services.netrevisit.NetReVisitActivity;
import com.landatro.doctormrb.untils.NotificationHelper;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.StringUtils;

final class MessageEventListener extends IMEventListener {
    @Override
    public void onNewMessage(V2TIMMessage timMessage) {
        MessageInfo msg = MessageInfoUtil.createMessageInfo(timMessage);
        if (msg == null) {
            return;
        }
        // Forwarding happens before any filtering, so the listener sees messages even when no
        // notification is shown.
        if (ImManager.conversationListener != null) {
            ImManager.conversationListener.onMessageClick(msg);
        }
        String content = msg.getContent();
        // The notification text falls back from the content to the extra's toString, then to a
        // fixed unread-message prompt.
        if (StringUtils.isEmpty(content) && msg.getExtra() != null) {
            content = msg.getExtra().toString();
        }
        if (StringUtils.isEmpty(content)) {
            content = "您有一条未读消息";
        }
        Activity activity = BaseApplication.currentActivity;
        // No notification while there is no current activity or one of these screens is in front;
        // ignored dialing messages are also skipped below.
        if (activity == null || activity instanceof NetReVisitActivity || activity instanceof BaseConversationActivity
                || activity instanceof ScheduleDetailActivity) {
            return;
        }
        if (MessageInfoUtil.isOnlineIgnoredDialing(timMessage)) {
            return;
        }
        // anonymousName starts empty, so the sender's nickname is always taken when present; a
        // missing nickname, or one starting with user<, becomes the fixed patient label.
        String anonymousName = "";
        if (TextUtils.isEmpty(anonymousName) && msg.getTimMessage().getNickName() != null) {
            anonymousName = msg.getTimMessage().getNickName();
        }
        if (TextUtils.isEmpty(anonymousName)) {
            anonymousName = "患者";
        }
        if (!TextUtils.isEmpty(anonymousName) && anonymousName.startsWith("user<")) {
            anonymousName = "患者";
        }
        NotificationHelper.showNotification(BaseApplication.currentActivity, anonymousName, content, "");
    }

    @Override
    public void onSendMessage(V2TIMMessage msg) {
        super.onSendMessage(msg);
        if (ImManager.conversationListener != null) {
            // Sent messages go to onMessageLongClick, unlike incoming ones, which use
            // onMessageClick.
            MessageInfo chat = MessageInfoUtil.createMessageInfo(msg);
            ImManager.conversationListener.onMessageLongClick(chat);
        }
    }
}
