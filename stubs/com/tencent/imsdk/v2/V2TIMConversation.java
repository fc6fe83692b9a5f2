// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process, no network. See V2TIMManager.
package com.tencent.imsdk.v2;

/** A one-to-one or group conversation, computed from the stored messages. */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final int type;
    private final String id;
    private final V2TIMMessage lastMessage;
    private final int unreadCount;

    V2TIMConversation(int type, String id, V2TIMMessage lastMessage, int unreadCount) {
        this.type = type;
        this.id = id;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
    }


    public String getGroupID() {
        return type == V2TIM_GROUP ? id : null;
    }


    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
