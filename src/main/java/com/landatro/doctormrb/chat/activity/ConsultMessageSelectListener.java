/*
 * Receives a page of loaded history messages and hands it, with its last position, to the consult
 * activity's conversation fragment.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.chathistory.MessageHistoryLoader;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

class ConsultMessageSelectListener implements MessageHistoryLoader.HistoryCallback {
    final ConsultConversationActivity activity;

    ConsultMessageSelectListener(ConsultConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHistoryLoaded(List<MessageInfo> infos, int lastPosition) {
        // Uses showHistoryMessages, unlike the refresh listener, which calls addHistoryMessages
        // with the same arguments.
        activity.conversationFragment.showHistoryMessages(infos, lastPosition);
    }
}
