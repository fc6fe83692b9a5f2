/*
 * Shows one Tencent-IM group conversation in a UI kit ChatLayout that is built in onCreateView.
 * Each setter stores its value in a field and applies it at once if the layout exists.
 * onCreateView then applies every stored value and replays the queued history pages in the order
 * they arrived. Outgoing text goes to ImManager, and the sent message comes back as an EventBus
 * KeyValue that onMessageEvent adds to the layout. The EventBus registration lasts from onCreate
 * to onDestroy, longer than the view, so every path checks chatLayout for null.
 */
package com.landatro.doctormrb.initialconsult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.landatro.doctormrb.im.ImManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.iminterface.BottomMoreExpansionClick;
import com.tencent.qcloud.tim.uikit.iminterface.HistoryMessageClickImpl;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.model.KeyValue;

/**
 * The chat fragment of the Tencent-IM chat screens. It shows the conversation of its "chatInfo"
 * argument in the UI kit's chat layout: the history pages the screen loads, the messages that
 * arrive, and the messages sent through ImManager (posted as "AddMessageInfo"). The screen may
 * call it before its view exists; what it hands over until then is kept and shown once the view
 * is made.
 */
public class ChatPresenter extends Fragment {

    /**
     * Read from the "chatInfo" argument. It stays null if the fragment was created without
     * arguments, and then sending and event matching are both skipped.
     */
    private ChatInfo chatInfo;
    /**
     * Non-null only between onCreateView and onDestroyView, and every method checks it before
     * touching the view.
     */
    private ChatLayout chatLayout;
    /**
     * These handlers are kept so that a view built later, or rebuilt after onDestroyView, gets the
     * latest ones.
     */
    private BottomMoreExpansionClick bottomMoreClickHandler;
    private HistoryMessageClickImpl historyMessageClickHandler;
    private AbsChatLayout.LoadMoreListener loadMoreListener;
    /**
     * The last text passed to setStatus. It is null until then and is applied as it is in
     * onCreateView.
     */
    private String statusText;
    /**
     * History pages and their record counts queued while no view exists. The two lists are
     * parallel: entry i of one belongs to entry i of the other.
     */
    private final List<List<MessageInfo>> pendingPages = new ArrayList<>();
    private final List<Integer> pendingCounts = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            chatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        }
        // Events also arrive while the view is gone; onMessageEvent drops them through its null
        // check rather than queueing them.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chatLayout = new ChatLayout(inflater.getContext());
        // Stored values are applied before the queued pages, so the replayed history uses the
        // current handlers and status.
        chatLayout.setChatInfo(chatInfo);
        chatLayout.setBottomMoreClick(bottomMoreClickHandler);
        chatLayout.setHistoryMessageClick(historyMessageClickHandler);
        chatLayout.setLoadMoreListener(loadMoreListener);
        chatLayout.setStatus(statusText);
        // Example: two pages queued with counts 20 and then 0 are added in that order, and the
        // second tells the layout that no older history is left.
        for (int i = 0; i < pendingPages.size(); i++) {
            chatLayout.addHistoryMessages(pendingPages.get(i), pendingCounts.get(i));
        }
        // Cleared so a later recreated view does not add the same pages twice.
        pendingPages.clear();
        pendingCounts.clear();
        return chatLayout;
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference sends later history pages to the queue instead of to a detached
        // layout.
        chatLayout = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Shows the messages that ImManager sent to this conversation. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KeyValue event) {
        // Other KeyValue posts on the bus, and values that are not V2TIMMessage, pass through
        // untouched.
        if (!"AddMessageInfo".equals(event.key) || !(event.value instanceof V2TIMMessage)) {
            return;
        }
        V2TIMMessage message = (V2TIMMessage) event.value;
        // Only messages whose group ID equals this conversation's id are shown. For example, id
        // "g1" accepts a message for group "g1" and skips one for "g2" or one with a null group
        // ID.
        if (chatLayout != null && chatInfo != null && chatInfo.getId() != null
                && chatInfo.getId().equals(message.getGroupID())) {
            chatLayout.addMessage(MessageInfoUtil.createMessageInfo(message));
        }
    }

    /**
     * Stores the handler for a future view and applies it now if the layout exists.
     */
    public void setBottomMoreClickHandler(BottomMoreExpansionClick handler) {
        this.bottomMoreClickHandler = handler;
        if (chatLayout != null) {
            chatLayout.setBottomMoreClick(handler);
        }
    }

    public void setHistoryMessageClickHandler(HistoryMessageClickImpl handler) {
        this.historyMessageClickHandler = handler;
        if (chatLayout != null) {
            chatLayout.setHistoryMessageClick(handler);
        }
    }

    public void setLoadMoreListener(AbsChatLayout.LoadMoreListener listener) {
        this.loadMoreListener = listener;
        if (chatLayout != null) {
            chatLayout.setLoadMoreListener(listener);
        }
    }

    /**
     * Puts a page of older messages (oldest first) before the ones shown; count is the number of
     * records the server returned for the page (0 = no older history).
     */
    public void addHistoryMessages(List<MessageInfo> messages, int count) {
        // With no view, the page waits in the queue until onCreateView.
        if (chatLayout != null) {
            chatLayout.addHistoryMessages(messages, count);
        } else {
            pendingPages.add(messages);
            pendingCounts.add(count);
        }
    }

    /**
     * Alias of addHistoryMessages, as is appendHistoryMessages.
     */
    public void showHistoryMessages(List<MessageInfo> messages, int count) {
        addHistoryMessages(messages, count);
    }

    public void appendHistoryMessages(List<MessageInfo> messages, int count) {
        addHistoryMessages(messages, count);
    }

    /** Shows the state of the order above the messages (e.g. "未开始"). */
    public void setStatus(String text, String code) {
        // Stored so that a view made later shows the same status.
        this.statusText = text;
        if (chatLayout != null) {
            chatLayout.setStatus(text);
        }
    }

    public void setStatusText(String text, String code) {
        setStatus(text, code);
    }

    /** Redraws the messages and the "more" panel. */
    public void refresh() {
        if (chatLayout != null) {
            chatLayout.refresh();
        }
    }

    public void refreshMessages() {
        refresh();
    }

    /** The configs of the "more" panel changed. */
    public void onConfigsChanged() {
        refresh();
    }

    /** The order was cancelled: its state shows above the messages. */
    public void onOrderCancelled() {
        // Without a view, only the text is stored and the refresh does nothing.
        setStatus("已取消", "500");
        refresh();
    }

    /** Sends text to this conversation (it shows once sent, through "AddMessageInfo"). */
    public void sendMessage(String text) {
        // Null or empty text and a missing chatInfo are skipped. The message is not added here,
        // because the AddMessageInfo event shows it once it is sent.
        if (chatInfo != null && text != null && !text.isEmpty()) {
            ImManager.sendTextMessage(text, chatInfo.getId());
        }
    }

    public void sendText(String text) {
        sendMessage(text);
    }
}
