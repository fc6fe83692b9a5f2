/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit), which is not served: the app-facing side of
 * the in-process IM kept by io.rong.imlib.RongIMClient. It connects as the app's logged-in user,
 * sends messages through the send listener into the store, keeps the user cache and the provider
 * that fills it and the message types' view templates, and opens the conversation screen (rongcloud.activity.ConversationActivity) with the kit's conversation Uri
 * rong://<package>/conversation/<type>?targetId=..&title=..
 */
package io.rong.imkit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    /** The screen the kit opens for a conversation. */
    static final String CONVERSATION_ACTIVITY = "com.landatro.doctormrb.rongcloud.activity.ConversationActivity";

    public interface ConversationClickListener {
    }

    public interface MessageInterceptor {
        /** True keeps the message out of the conversation view. */
        boolean intercept(Message message);
    }

    public interface OnSendMessageListener {
        /** May change the message; null cancels the send. */
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public enum SentMessageErrorCode { }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface GroupUserInfoProvider {
        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    private static final RongIM INSTANCE = new RongIM();
    // Click, group, group-member and read-receipt settings are dropped: the stand-in's plain
    // conversation view has no portraits, mentions or receipts that would use them.
    private static UserInfoProvider userInfoProvider;

    private final Map<String, UserInfo> userCache = new HashMap<>();
    private final Set<String> usersAsked = new HashSet<>();
    private final List<Runnable> cacheListeners = new ArrayList<>();
    private final Map<Class<?>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();
    private OnSendMessageListener sendMessageListener;
    private MessageInterceptor messageInterceptor;
    private boolean messageAttachedUserInfo;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Application application, String appKey, boolean enablePush, boolean enableCall) {
        // appKey and the push and call flags are ignored, and nothing connects to a server; the
        // kit's init sets up the IM client with the app key.
        RongContext.init(application);
        RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
    }

    /** Connects as the app's logged-in user (the token's owner). */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        // The user id comes from the app's login cache, not from the token, while the kit learns
        // the user from the server's answer to the token; it is null with no cached user or when
        // reading the cache throws.
        RongIMClient.getInstance().connect(token, loggedInUserId(), callback);
    }

    private static String loggedInUserId() {
        try {
            com.landatro.doctormrb.ui.login.bean.LoginDto user =
                    com.landatro.doctormrb.common.CacheManager.getInstance().getUser();
            return user == null ? null : user.getUserId();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        // isCacheUserInfo is ignored: users are always cached, in memory only, while the kit keeps
        // them in its local database only when the flag is true.
        userInfoProvider = provider;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
    }

    public static void setGroupUserInfoProvider(GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
    }

    public void setGroupMembersProvider(IGroupMembersProvider provider) {
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    /** The in-process store keeps message objects as they are, so types need no registering. */
    public void registerMessageType(Class<? extends MessageContent> type) {
    }

    /** Registers a view template for the message type named by its ProviderTag. */
    public void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        templates.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    /** The template registered for a message type, or null. */
    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<?> type) {
        return templates.get(type);
    }

    public void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.getInstance().setOnReceiveMessageListener(listener);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        messageInterceptor = interceptor;
    }

    public MessageInterceptor getMessageInterceptor() {
        return messageInterceptor;
    }

    public void setReadReceiptConversationTypeList(Conversation.ConversationType... types) {
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    /**
     * Sends a message as the current user: the send listener's onSend may change or cancel it,
     * then it is stored (and so shown), and onSent and the callback follow on the main looper.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        final RongIMClient client = RongIMClient.getInstance();
        // pushContent and pushData are never read, so no push goes out; the kit hands them to the
        // server for the receiver's notification.
        Message message = Message.obtain(targetId, type, content);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(client.getCurrentUserId());
        if (messageAttachedUserInfo && content != null && content.getUserInfo() == null) {
            content.setUserInfo(getUserInfo(client.getCurrentUserId()));
        }
        if (sendMessageListener != null) {
            message = sendMessageListener.onSend(message);
            if (message == null) {
                return;
            }
        }
        final Message sent = message;
        if (callback != null) {
            callback.onAttached(sent);
        }
        // When not connected, the message is never stored, so it is not shown, and onSent is
        // skipped; the kit keeps a failed send in the conversation, marked as failed.
        if (client.getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            client.post(() -> {
                if (callback != null) {
                    callback.onError(sent, RongIMClient.ErrorCode.NOT_CONNECTED);
                }
            });
            return;
        }
        long now = System.currentTimeMillis();
        sent.setSentTime(now);
        sent.setReceivedTime(now);
        client.store(sent);
        final OnSendMessageListener listener = sendMessageListener;
        client.post(() -> {
            if (listener != null) {
                listener.onSent(sent, null);
            }
            if (callback != null) {
                callback.onSuccess(sent);
            }
        });
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        RongIMClient.getInstance().getConversationList(callback, types);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            userCache.put(userInfo.getUserId(), userInfo);
            for (Runnable listener : new ArrayList<>(cacheListeners)) {
                listener.run();
            }
        }
    }

    /** Runs the listener whenever a user's info changes (the conversation view redraws its names). */
    public void addUserInfoListener(Runnable listener) {
        cacheListeners.add(listener);
    }

    public void removeUserInfoListener(Runnable listener) {
        cacheListeners.remove(listener);
    }

    public void refreshGroupInfoCache(Group group) {
    }

    /** A cached user; on a miss the user provider is asked once and may answer later through refreshUserInfoCache. */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo info = userCache.get(userId);
        if (info == null && userInfoProvider != null && usersAsked.add(userId)) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null) {
                refreshUserInfoCache(info);
            } else {
                info = userCache.get(userId);
            }
        }
        return info;
    }

    /** Opens the conversation screen for the conversation. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The screen is named outright; the kit starts the Uri with ACTION_VIEW alone and lets the
        // app's intent filter pick the screen.
        intent.setClassName(context, CONVERSATION_ACTIVITY);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
