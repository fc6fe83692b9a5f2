// Stand-in for the missing part of the Tencent IM UI kit (com.tencent.qcloud.tim.uikit).
// The chat view in its plainest working form: a status line, the message list (plain rows for
// text, tips and media; the DesignMessage holders for the custom cards), an input bar (text, "更多",
// "发送") and the "more" panel whose entries follow the TUIKitConfigs switches (the call entries open
// the call screens on this chat's group). Messages of this conversation that arrive are added live;
// scrolling to the top asks the LoadMoreListener for older history.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.trtcaudiocalldemo.ui.TRTCAudioCallActivity;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.DesignMessage.MessageChronicDiseaseHolder;
import com.tencent.qcloud.tim.uikit.DesignMessage.MessagePrescribeHolder;
import com.tencent.qcloud.tim.uikit.DesignMessage.MessageSurveyReportHolder;
import com.tencent.qcloud.tim.uikit.DesignMessage.MessageWMedicalHolder;
import com.tencent.qcloud.tim.uikit.DesignMessage.ProofDiagnosisHolder;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.iminterface.BottomMoreExpansionClick;
import com.tencent.qcloud.tim.uikit.iminterface.HistoryMessageClickImpl;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsChatLayout extends LinearLayout {

    public interface LoadMoreListener {
        void loadMore(MessageInfo firstMessage);
    }

    private static final int ROW_PLAIN = 0;
    private static final int ROW_PRESCRIBE = 1;
    private static final int ROW_WMEDICAL = 2;
    private static final int ROW_SURVEY = 3;
    private static final int ROW_PROOF = 4;
    private static final int ROW_CHRONIC = 5;

    private final List<MessageInfo> messages = new ArrayList<>();
    private final TextView statusView;
    private final RecyclerView messageList;
    private final EditText inputText;
    private final LinearLayout morePanel;
    private final MessageAdapter adapter = new MessageAdapter();
    private ChatInfo chatInfo;
    private LoadMoreListener loadMoreListener;
    private HistoryMessageClickImpl historyMessageClick;
    private BottomMoreExpansionClick bottomMoreClick;
    private boolean loading;
    private boolean hasMore = true;

    private final IMEventListener liveListener = new IMEventListener() {
        @Override
        public void onNewMessage(V2TIMMessage msg) {
            // Only group chats are matched, by the message's group ID, so one-to-one messages
            // never appear live here, unlike TUIKit's chat layout, which serves both kinds of
            // conversation.
            if (chatInfo != null && msg != null && chatInfo.getId() != null && chatInfo.getId().equals(msg.getGroupID())) {
                post(() -> {
                    addMessage(MessageInfoUtil.createMessageInfo(msg));
                    V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
                });
            }
        }
    };

    public AbsChatLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setVisibility(GONE);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        messageList = new RecyclerView(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setStackFromEnd(true);
        messageList.setLayoutManager(manager);
        messageList.setAdapter(adapter);
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                maybeLoadMore();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy < 0) {
                    maybeLoadMore();
                }
            }
        });
        addView(messageList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        morePanel = new LinearLayout(context);
        morePanel.setOrientation(VERTICAL);
        morePanel.setVisibility(GONE);
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputText = new EditText(context);
        inputText.setHint("请输入消息");
        inputBar.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button more = new Button(context);
        more.setText("更多");
        more.setOnClickListener(v -> morePanel.setVisibility(morePanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        inputBar.addView(more, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = inputText.getText().toString();
            if (!text.trim().isEmpty()) {
                sendTextMessage(text);
                inputText.setText("");
            }
        });
        inputBar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        addView(morePanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        buildMorePanel();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TUIKit.addIMEventListener(liveListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        TUIKit.removeIMEventListener(liveListener);
        super.onDetachedFromWindow();
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo != null && chatInfo.getId() != null) {
            // Only the group form is marked read; TUIKit's chat layout also marks one-to-one
            // conversations read.
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
        }
    }


    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setHistoryMessageClick(HistoryMessageClickImpl click) {
        this.historyMessageClick = click;
        adapter.notifyDataSetChanged();
    }

    public void setBottomMoreClick(BottomMoreExpansionClick click) {
        this.bottomMoreClick = click;
        buildMorePanel();
    }



    /** Shows text on the status line (hidden when empty). */
    public void setStatus(String text) {
        statusView.setText(text);
        statusView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }


    /**
     * Puts a page of older messages (oldest first) before the ones shown. A page of zero raw
     * entries means there is no older history.
     */
    public void addHistoryMessages(List<MessageInfo> page, int rawCount) {
        loading = false;
        if (rawCount <= 0) {
            hasMore = false;
        }
        if (page == null || page.isEmpty()) {
            return;
        }
        List<MessageInfo> fresh = new ArrayList<>();
        for (MessageInfo m : page) {
            if (m != null && indexOf(m.getId()) < 0) {
                fresh.add(m);
            }
        }
        boolean first = messages.isEmpty();
        messages.addAll(0, fresh);
        adapter.notifyDataSetChanged();
        if (first && !messages.isEmpty()) {
            messageList.scrollToPosition(messages.size() - 1);
        }
    }

    /** Adds a new message at the end (a message already shown is not added twice). */
    public void addMessage(MessageInfo info) {
        if (info == null || indexOf(info.getId()) >= 0) {
            return;
        }
        messages.add(info);
        adapter.notifyItemInserted(messages.size() - 1);
        messageList.scrollToPosition(messages.size() - 1);
    }

    public void refresh() {
        buildMorePanel();
        adapter.notifyDataSetChanged();
    }

    /** Sends text to this conversation's group; on success it is shown and the kit's listeners told. */
    public void sendTextMessage(String text) {
        if (chatInfo == null || text == null) {
            return;
        }
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        // Always sends to the group with the chat's ID and no receiver user, whereas TUIKit's chat
        // layout sends a one-to-one chat's messages to that user.
        V2TIMManager.getMessageManager().sendMessage(message, null, chatInfo.getId(), 0, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        addMessage(MessageInfoUtil.createMessageInfo(sent));
                        TUIKit.notifySendMessage(sent);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        MessageInfo failed = MessageInfoUtil.createMessageInfo(message);
                        failed.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        addMessage(failed);
                    }
                });
    }

    private int indexOf(String id) {
        if (id == null) {
            return -1;
        }
        for (int i = 0; i < messages.size(); i++) {
            if (id.equals(messages.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    private void maybeLoadMore() {
        if (!loading && hasMore && loadMoreListener != null && !messages.isEmpty()
                && !messageList.canScrollVertically(-1)) {
            loading = true;
            loadMoreListener.loadMore(messages.get(0));
        }
    }

    private void addMoreEntry(String title, boolean enabled, Runnable action) {
        if (!enabled) {
            return;
        }
        Button b = new Button(getContext());
        b.setText(title);
        b.setOnClickListener(v -> {
            morePanel.setVisibility(GONE);
            action.run();
        });
        morePanel.addView(b, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** One entry per action the configs switch on. */
    private void buildMorePanel() {
        morePanel.removeAllViews();
        final BottomMoreExpansionClick click = bottomMoreClick;
        if (click == null) {
            return;
        }
        TUIKitConfigs c = TUIKitConfigs.getConfigs();
        addMoreEntry("常用语", true, click::startOffen);
        addMoreEntry("写病历", c.isEnableWMedical(), click::startWMedical);
        addMoreEntry("西成药处方", c.isEnableRepicet(), click::startPrescribe);
        addMoreEntry("中成药处方", c.isEnableCnRepicet(), click::startCnPrescribe);
        addMoreEntry("中草药处方", c.isEnableCnPatRepicet(), click::startCnherbalMedicine);
        addMoreEntry("慢病处方", c.isEnableChronic(), click::startChronic);
        addMoreEntry("续方", c.isEnableContinue(), click::startOnlinePrescribe);
        addMoreEntry("检验单", c.isEnableInspection(), click::startExamine);
        addMoreEntry("检查单", c.isEnableCheckout(), click::startCensor);
        addMoreEntry("医技预约", c.isEnableRisReserve(), click::startRisReserve);
        addMoreEntry("住院申请", c.isEnableApplyHospital(), click::startApplyHospitalization);
        addMoreEntry("诊断证明", c.isEnableDiagnosis(), () -> click.startPatientDiagnosis("1"));
        addMoreEntry("视频通话", c.isEnableVideoCall(), () -> startCall(TRTCVideoCallActivity.class));
        addMoreEntry("语音通话", c.isEnableAudioCall(), () -> startCall(TRTCAudioCallActivity.class));
    }

    private void startCall(Class<?> screen) {
        getContext().startActivity(new Intent(getContext(), screen).putExtra("groupId", chatInfo.getId()));
    }

    private static int rowType(MessageInfo m) {
        switch (m.getMsgType()) {
            case 17:
            case 19:
                return ROW_PRESCRIBE;
            case 18:
            case 805:
            case 838:
                return ROW_WMEDICAL;
            case 23:
                return ROW_SURVEY;
            case 837:
                return ROW_PROOF;
            case 830:
                return ROW_CHRONIC;
            default:
                return ROW_PLAIN;
        }
    }

    private static final class PlainHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final TextView text;

        PlainHolder(LinearLayout row, TextView text) {
            super(row);
            this.row = row;
            this.text = text;
        }
    }

    private final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return rowType(messages.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            switch (viewType) {
                case ROW_PRESCRIBE:
                    return new MessagePrescribeHolder(MessageContentHolder.createItemView(context));
                case ROW_WMEDICAL:
                    return new MessageWMedicalHolder(MessageContentHolder.createItemView(context));
                case ROW_SURVEY:
                    return new MessageSurveyReportHolder(MessageContentHolder.createItemView(context));
                case ROW_PROOF:
                    return new ProofDiagnosisHolder(MessageContentHolder.createItemView(context));
                case ROW_CHRONIC:
                    return new MessageChronicDiseaseHolder(MessageContentHolder.createItemView(context));
                default:
                    LinearLayout row = new LinearLayout(context);
                    row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
                    row.setPadding(pad, pad / 2, pad, pad / 2);
                    TextView text = new TextView(context);
                    text.setPadding(pad, pad / 2, pad, pad / 2);
                    row.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                    return new PlainHolder(row, text);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MessageInfo m = messages.get(position);
            if (holder instanceof PlainHolder) {
                PlainHolder h = (PlainHolder) holder;
                boolean tips = m.getMsgType() == MessageInfo.MSG_TYPE_TIPS
                        || m.getMsgType() == MessageInfo.MSG_TYPE_GROUP_NOTICE;
                String text = m.getExtra() == null ? "" : m.getExtra().toString();
                if (m.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
                    text = text + " (发送失败)";
                }
                h.text.setText(text);
                h.text.setTextColor(tips ? Color.GRAY : Color.BLACK);
                h.row.setGravity(tips ? Gravity.CENTER_HORIZONTAL : m.isSelf() ? Gravity.END : Gravity.START);
                return;
            }
            HistoryMessageClickImpl click = historyMessageClick;
            if (holder instanceof MessagePrescribeHolder) {
                ((MessagePrescribeHolder) holder).setHistoryMessageClick(click);
            } else if (holder instanceof MessageWMedicalHolder) {
                ((MessageWMedicalHolder) holder).setHistoryMessageClick(click);
            } else if (holder instanceof MessageSurveyReportHolder) {
                ((MessageSurveyReportHolder) holder).setHistoryMessageClick(click);
            } else if (holder instanceof ProofDiagnosisHolder) {
                ((ProofDiagnosisHolder) holder).setHistoryMessageClick(click);
            } else if (holder instanceof MessageChronicDiseaseHolder) {
                ((MessageChronicDiseaseHolder) holder).setHistoryMessageClick(click);
            }
            ((MessageContentHolder) holder).layoutViews(m, position);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
