/*
 * Takes the conversation list fetched after a new message arrives and finds the group conversation
 * the message belongs to. It copies that conversation's unread count into the activity shared
 * through ConsultMessageListener. If no match is found, or the fetch fails, the earlier
 * unreadCount stays.
 */
package com.landatro.doctormrb.services.netrevisit;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Takes the unread count of the group conversation a new message belongs to into the activity's
 * unreadCount, which ConsultMessageListener then puts on the consult's row.
 */
class UnreadCountCallback implements V2TIMValueCallback<V2TIMConversationResult> {

    final ConsultMessageListener listener;
    final MessageInfo messageInfo;

    UnreadCountCallback(ConsultMessageListener listener, MessageInfo messageInfo) {
        this.listener = listener;
        this.messageInfo = messageInfo;
    }

    @Override
    public void onSuccess(V2TIMConversationResult result) {
        // Without the underlying TIM message there is no group id to match, so nothing changes.
        if (messageInfo == null || messageInfo.getTimMessage() == null) {
            return;
        }
        String groupId = messageInfo.getTimMessage().getGroupID();
        for (V2TIMConversation conversation : result.getConversationList()) {
            // A message with no group id never matches. The first matching conversation wins and
            // the loop stops.
            if (groupId != null && groupId.equals(conversation.getGroupID())) {
                listener.activity.unreadCount = conversation.getUnreadCount();
                return;
            }
        }
    }

    /**
     * Errors are ignored, so the activity keeps its previous unreadCount.
     */
    @Override
    public void onError(int code, String desc) {
    }
}
