// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): conversations computed from the stored
// messages of V2TIMMessageManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    /** Pages the conversation list: nextSeq is the index to start at, count the page size. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (callback == null) {
            return;
        }
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            callback.onError(6014, "not logged in");
            return;
        }
        List<V2TIMConversation> all = V2TIMManager.getMessageManager().conversations();
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = count <= 0 ? all.size() : Math.min(all.size(), from + count);
        List<V2TIMConversation> page = new ArrayList<>(all.subList(from, to));
        callback.onSuccess(new V2TIMConversationResult(page));
    }
}
