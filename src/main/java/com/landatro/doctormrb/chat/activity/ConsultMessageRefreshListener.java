/*
 * Receives a page of loaded history messages and hands it, with its last position, to the consult
 * activity's conversation fragment.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.chathistory.MessageHistoryLoader;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

class ConsultMessageRefreshListener implements MessageHistoryLoader.HistoryCallback {
    final ConsultConversationActivity activity;

    ConsultMessageRefreshListener(ConsultConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHistoryLoaded(List<MessageInfo> infos, int lastPosition) {
        // Uses addHistoryMessages, unlike the select listener, which calls showHistoryMessages
        // with the same arguments.
        activity.conversationFragment.addHistoryMessages(infos, lastPosition);
    }
}
