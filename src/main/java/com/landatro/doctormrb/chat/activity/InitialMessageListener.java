/*
 * Hands loaded history messages and the next sequence value to the conversation fragment, using
 * addHistoryMessages rather than appendHistoryMessages.
 */
package com.landatro.doctormrb.chat.activity;

import com.landatro.doctormrb.chathistory.MessageHistoryLoader;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

class InitialMessageListener implements MessageHistoryLoader.HistoryCallback {
    final InitialConversationActivity activity;

    InitialMessageListener(InitialConversationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onHistoryLoaded(List<MessageInfo> msgs, int nextSeq) {
        // Like InitialHistoryListener, this needs conversationFragment to be non-null when the
        // callback fires.
        activity.conversationFragment.addHistoryMessages(msgs, nextSeq);
    }

}
