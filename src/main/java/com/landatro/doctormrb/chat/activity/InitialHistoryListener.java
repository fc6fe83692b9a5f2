/*
 * Passes each loaded page of history messages, together with the next sequence value, to the
 * conversation fragment's appendHistoryMessages.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.chathistory.MessageHistoryLoader;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

class InitialHistoryListener implements MessageHistoryLoader.HistoryCallback {
    final InitialConversationActivity activity;

    InitialHistoryListener(InitialConversationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onHistoryLoaded(List<MessageInfo> msgs, int nextSeq) {
        // conversationFragment must be set before a history load finishes, since it is
        // dereferenced without a check.
        activity.conversationFragment.appendHistoryMessages(msgs, nextSeq);
    }
}
