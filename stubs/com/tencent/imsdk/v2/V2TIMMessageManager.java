// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process message store. Sent messages are
// stored and handed to the send callback; messages from the other side (injectReceivedMessage) are
// stored and handed to the registered listeners. Conversations and unread counts are computed from
// the stored messages (see V2TIMConversationManager).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMMessage> store = new ArrayList<>();
    /** conversation key -> seq of the last message read by the logged-in user */
    private final Map<String, Long> readSeq = new HashMap<>();
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private long seq = 0;

    V2TIMMessageManager() {
    }

    private V2TIMMessage newMessage(int elemType) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = UUID.randomUUID().toString();
        m.elemType = elemType;
        m.self = true;
        V2TIMManager manager = V2TIMManager.getInstance();
        m.sender = manager.getLoginUser();
        V2TIMUserFullInfo me = manager.profile(m.sender);
        if (me != null) {
            m.nickName = me.getNickName();
            m.faceUrl = me.getFaceUrl();
        }
        m.timestamp = System.currentTimeMillis() / 1000;
        return m;
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        m.customElem = new V2TIMCustomElem(data);
        return m;
    }

    /**
     * imagePath is ignored and no image element is built, unlike the SDK, which makes the message
     * from the image file at that path.
     */
    public V2TIMMessage createImageMessage(String imagePath) {
        return newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
    }

    /**
     * soundPath and duration are ignored too, where the SDK builds a sound element from them.
     */
    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
    }

    /**
     * Stores the message as sent by the logged-in user to receiver (one-to-one) or groupID and
     * reports it to callback. Fails with 6014 when nobody is logged in, 6017 without a target.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        // priority, onlineUserOnly and offlinePushInfo are ignored here, where the SDK uses them
        // for delivery and offline push.
        V2TIMManager manager = V2TIMManager.getInstance();
        if (message == null) {
            fail(callback, 6017, "message is null");
            return null;
        }
        if (manager.getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            fail(callback, 6014, "not logged in");
            return message.msgID;
        }
        boolean toGroup = groupID != null && !groupID.isEmpty();
        if (!toGroup && (receiver == null || receiver.isEmpty())) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            fail(callback, 6017, "receiver and groupID are both empty");
            return message.msgID;
        }
        message.self = true;
        message.sender = manager.getLoginUser();
        message.groupID = toGroup ? groupID : null;
        message.userID = toGroup ? null : receiver;
        message.timestamp = System.currentTimeMillis() / 1000;
        if (toGroup) {
            V2TIMManager.getGroupManager().join(groupID, message.sender);
        }
        synchronized (this) {
            message.seq = ++seq;
            store.add(message);
            // what one sends one has read
            readSeq.put(key(message), message.seq);
        }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        // The callback runs on the caller's thread before sendMessage returns, with a single
        // progress of 100. The SDK reports progress and the result later, once the server has
        // answered.
        if (callback != null) {
            callback.onProgress(100);
            callback.onSuccess(message);
        }
        return message.msgID;
    }

    /**
     * Stand-in entry for the other side: stores message as sent by sender (to groupID, or to the
     * logged-in user when groupID is empty) and hands it to the registered listeners.
     */
    public void injectReceivedMessage(String sender, String nickName, String groupID, V2TIMMessage message) {
        message.self = sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
        message.sender = sender;
        message.nickName = nickName;
        V2TIMUserFullInfo profile = V2TIMManager.getInstance().profile(sender);
        message.faceUrl = profile == null ? null : profile.getFaceUrl();
        boolean toGroup = groupID != null && !groupID.isEmpty();
        message.groupID = toGroup ? groupID : null;
        message.userID = toGroup ? null : sender;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        if (toGroup) {
            V2TIMManager.getGroupManager().join(groupID, sender);
        }
        synchronized (this) {
            message.seq = ++seq;
            store.add(message);
        }
        for (V2TIMAdvancedMsgListener l : listeners) {
            l.onRecvNewMessage(message);
        }
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Marks every stored message of the group as read. */
    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        synchronized (this) {
            readSeq.put("g:" + groupID, seq);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    static String key(V2TIMMessage m) {
        if (m.groupID != null) {
            return "g:" + m.groupID;
        }
        return "c:" + (m.self ? m.userID : m.sender);
    }

    /** Conversations of the stored messages, newest first, with their unread counts. */
    synchronized List<V2TIMConversation> conversations() {
        Map<String, V2TIMMessage> last = new HashMap<>();
        Map<String, Integer> unread = new HashMap<>();
        for (V2TIMMessage m : store) {
            String k = key(m);
            last.put(k, m);
            Long read = readSeq.get(k);
            if (!m.self && (read == null || m.seq > read)) {
                Integer n = unread.get(k);
                unread.put(k, n == null ? 1 : n + 1);
            } else if (!unread.containsKey(k)) {
                unread.put(k, 0);
            }
        }
        List<V2TIMMessage> lasts = new ArrayList<>(last.values());
        java.util.Collections.sort(lasts, (a, b) -> Long.compare(b.seq, a.seq));
        List<V2TIMConversation> result = new ArrayList<>();
        for (V2TIMMessage m : lasts) {
            String k = key(m);
            boolean group = k.startsWith("g:");
            result.add(new V2TIMConversation(group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C,
                    k.substring(2), m, unread.get(k)));
        }
        return result;
    }

    synchronized void clear() {
        store.clear();
        readSeq.clear();
    }

    private static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            callback.onError(code, desc);
        }
    }
}
