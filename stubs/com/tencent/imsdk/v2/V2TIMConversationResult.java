// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process, no network. See V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationResult {
    private final List<V2TIMConversation> conversationList;

    V2TIMConversationResult(List<V2TIMConversation> list) {
        this.conversationList = list;
    }

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }
}
