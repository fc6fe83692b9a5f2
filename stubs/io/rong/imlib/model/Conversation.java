/*
 * Stand-in for the RongCloud IM SDK (in-process, see io.rong.imlib.RongIMClient): a summary of one
 * conversation, computed from the stored messages (latest message, its sender and time, unread count).
 */
package io.rong.imlib.model;

public class Conversation {
    /**
     * Only the private and group types exist here; the SDK's enum also has others, such as chat
     * room and system conversations.
     */
    public enum ConversationType {
        PRIVATE, GROUP;

        /** The lower-case name used in conversation Uris ("private", "group"). */
        public String getName() {
            return name().toLowerCase();
        }
    }

    private final String targetId;
    private MessageContent latestMessage;
    private String senderUserId;
    private int unreadMessageCount;
    private long receivedTime;
    private long sentTime;

    public Conversation(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }
}
