/*
 * Receives a page of loaded history messages and passes it, with its last position, to the
 * net-revisit activity's conversation fragment.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.chathistory.MessageHistoryLoader;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

class NetrevisitMessageRefreshListener implements MessageHistoryLoader.HistoryCallback {
    final NetRevistConversationActivity activity;

    NetrevisitMessageRefreshListener(NetRevistConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHistoryLoaded(List<MessageInfo> infos, int lastPosition) {
        // Calls showHistoryMessages, the same call the consult select listener makes.
        activity.conversationFragment.showHistoryMessages(infos, lastPosition);
    }
}
