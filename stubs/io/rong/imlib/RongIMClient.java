/*
 * Stand-in for the RongCloud IM SDK (io.rong.*), which is not served and whose client is native
 * code talking to RongCloud's servers. This is an in-process IM: connecting logs in as the app's
 * logged-in user, messages are kept in memory, conversation summaries (latest message, sender,
 * time, unread count) are computed from the stored messages, and listeners are called on the main
 * looper. A message from another user enters through deliverIncomingMessage, the part the cloud
 * would play. Like the cloud's message routing, every message it carries is also posted as a form
 * (fromUserId, toUserId, objectName, content, channelType, msgTimestamp, msgUID) to the app
 * server's routing URL, the setting "rongcloud.route_url" (none: no routing).
 * io.rong.imkit.RongIM is the app-facing side built on this store.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class RongIMClient {
    public enum ErrorCode { NOT_CONNECTED }

    public enum ConnectionErrorCode { RC_CONN_TOKEN_INCORRECT }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }

    /**
     * Unlike the SDK's listener, this one declares no onChanged method and nothing here reports
     * status changes; the state can only be read through getCurrentConnectionStatus.
     */
    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, DISCONNECTED }
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);
    }

    /** Told of every stored or deleted message; the conversation view listens here. */
    public interface MessageObserver {
        void onMessageStored(Message message);

        void onMessagesDeleted(int[] messageIds);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService router = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "rong-routing");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * The messages live only in this list, so all history and unread counts are gone when the
     * process ends, unlike the SDK, which keeps them in a local database.
     */
    private final List<Message> messages = new ArrayList<>();
    private final List<MessageObserver> observers = new ArrayList<>();
    private ConnectionStatusListener.ConnectionStatus connectionStatus = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private OnReceiveMessageListener receiveListener;
    private int lastMessageId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return connectionStatus;
    }

    /** Logs in as userId; an empty token or user is refused as an incorrect token. */
    public void connect(String token, String userId, final ConnectCallback callback) {
        // Any non-empty token is accepted and its contents are never checked, unlike the SDK,
        // which has the server validate the token and fails with RC_CONN_TOKEN_INCORRECT when it
        // is wrong.
        if (token == null || token.isEmpty() || userId == null || userId.isEmpty()) {
            post(() -> {
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
            });
            return;
        }
        currentUserId = userId;
        connectionStatus = ConnectionStatusListener.ConnectionStatus.CONNECTED;
        post(() -> {
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(userId);
            }
        });
    }

    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public void addMessageObserver(MessageObserver observer) {
        observers.add(observer);
    }

    public void removeMessageObserver(MessageObserver observer) {
        observers.remove(observer);
    }

    /** Stores a message under a new id and tells the observers and the routing URL. */
    public Message store(Message message) {
        synchronized (messages) {
            message.setMessageId(++lastMessageId);
            if (message.getUId() == null) {
                message.setUId(UUID.randomUUID().toString());
            }
            messages.add(message);
        }
        for (MessageObserver observer : new ArrayList<>(observers)) {
            observer.onMessageStored(message);
        }
        route(message);
        return message;
    }

    /** The cloud's name of a message type ("RC:TxtMsg", ...); other types go by their class name. */
    public static String objectName(MessageContent content) {
        if (content instanceof TextMessage) {
            return "RC:TxtMsg";
        } else if (content instanceof ImageMessage) {
            return "RC:ImgMsg";
        } else if (content instanceof VoiceMessage) {
            return "RC:VcMsg";
        } else if (content instanceof GroupNotificationMessage) {
            return "RC:GrpNtf";
        }
        // Types other than these four go by their simple class name, unlike the SDK, which takes
        // the name from the type's MessageTag annotation.
        return content == null ? null : content.getClass().getSimpleName();
    }

    private void route(Message message) {
        final String url = System.getProperty("rongcloud.route_url", "");
        if (url.isEmpty() || message.getContent() == null) {
            return;
        }
        final Map<String, String> form = new LinkedHashMap<>();
        form.put("fromUserId", message.getSenderUserId());
        form.put("toUserId", message.getTargetId());
        form.put("objectName", objectName(message.getContent()));
        form.put("content", new String(message.getContent().encode(), StandardCharsets.UTF_8));
        form.put("channelType", message.getConversationType() == Conversation.ConversationType.GROUP ? "GROUP" : "PERSON");
        form.put("msgTimestamp", String.valueOf(message.getSentTime()));
        form.put("msgUID", message.getUId());
        router.execute(() -> {
            try {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> field : form.entrySet()) {
                    body.append(body.length() == 0 ? "" : "&").append(field.getKey()).append('=')
                            .append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException ignored) {
                // The cloud retries a failed routing later; the in-process one drops it.
            }
        });
    }

    /**
     * A message from another user arrives: it is stored unread and handed to the receive
     * listener on the main looper.
     */
    public void deliverIncomingMessage(final Message message) {
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        if (message.getReceivedTime() == 0) {
            message.setReceivedTime(System.currentTimeMillis());
        }
        if (message.getSentTime() == 0) {
            message.setSentTime(message.getReceivedTime());
        }
        post(() -> {
            store(message);
            if (receiveListener != null) {
                // The left count is always 0 here; the SDK passes how many messages of the
                // arriving batch remain to be delivered.
                receiveListener.onReceived(message, 0);
            }
        });
    }

    /** Up to count messages of a conversation older than the given id (0: the newest), newest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId, int beforeMessageId, int count) {
        List<Message> result = new ArrayList<>();
        synchronized (messages) {
            for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
                Message message = messages.get(i);
                if (matches(message, type, targetId) && (beforeMessageId <= 0 || message.getMessageId() < beforeMessageId)) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    public void deleteMessages(final int[] messageIds, final ResultCallback<Boolean> callback) {
        boolean removed = false;
        synchronized (messages) {
            for (int id : messageIds) {
                for (int i = messages.size() - 1; i >= 0; i--) {
                    if (messages.get(i).getMessageId() == id) {
                        messages.remove(i);
                        removed = true;
                    }
                }
            }
        }
        for (MessageObserver observer : new ArrayList<>(observers)) {
            observer.onMessagesDeleted(messageIds);
        }
        final boolean result = removed;
        post(() -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    /** Marks every received message of the conversation read. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        synchronized (messages) {
            for (Message message : messages) {
                if (matches(message, type, targetId) && message.getReceivedStatus() != null) {
                    message.getReceivedStatus().setRead();
                }
            }
        }
    }

    /**
     * One summary per conversation of the given types, from the stored messages: the latest
     * message with its sender and times, and the count of received messages not yet read. The
     * most recent conversation comes first.
     */
    public void getConversationList(final ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        Map<String, Conversation> byKey = new LinkedHashMap<>();
        synchronized (messages) {
            for (Message message : messages) {
                if (!wanted.isEmpty() && !wanted.contains(message.getConversationType())) {
                    continue;
                }
                String key = message.getConversationType() + "/" + message.getTargetId();
                Conversation conversation = byKey.get(key);
                if (conversation == null) {
                    conversation = new Conversation(message.getTargetId());
                    byKey.put(key, conversation);
                }
                if (message.getSentTime() >= conversation.getSentTime()) {
                    conversation.setLatestMessage(message.getContent());
                    conversation.setSenderUserId(message.getSenderUserId());
                    conversation.setSentTime(message.getSentTime());
                    conversation.setReceivedTime(message.getReceivedTime() != 0 ? message.getReceivedTime() : message.getSentTime());
                }
                if (message.getMessageDirection() == Message.MessageDirection.RECEIVE
                        && message.getReceivedStatus() != null && !message.getReceivedStatus().isRead()) {
                    conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
                }
            }
        }
        final List<Conversation> result = new ArrayList<>(byKey.values());
        Collections.sort(result, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        post(() -> callback.onSuccess(result));
    }

    private static boolean matches(Message message, Conversation.ConversationType type, String targetId) {
        return message.getConversationType() == type && targetId != null && targetId.equals(message.getTargetId());
    }

    /** Runs on the main looper, as the SDK delivers its callbacks. */
    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
