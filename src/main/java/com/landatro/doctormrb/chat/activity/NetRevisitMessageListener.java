/*
 * Forwards loaded chat history to the net revisit activity's conversation fragment, but only while
 * chatInfo3 is non-null; otherwise the loaded messages are dropped.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.chathistory.MessageHistoryLoader;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

class NetRevisitMessageListener implements MessageHistoryLoader.HistoryCallback {
    final NetRevistConversationActivity activity;

    NetRevisitMessageListener(NetRevistConversationActivity activit) {
        activity = activit;
    }

    @Override
    public void onHistoryLoaded(List<MessageInfo> msgs, int order) {
        if (activity.chatInfo3 != null) {
            // The list and order are passed through unchanged.
            activity.conversationFragment.showHistoryMessages(msgs, order);
        }
    }
}
