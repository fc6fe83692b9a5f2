/*
 * Stand-in for the RongCloud IM kit (in-process, see io.rong.imlib.RongIMClient): the conversation
 * view. It reads the conversation from the hosting activity's Uri (…/conversation/<type>?targetId=),
 * shows its messages in a plain ListView (a registered template per custom type, simple views for
 * text, image, voice and group notices) above the input area (RongExtension, id rc_extension).
 * History comes through getHistoryMessage, which a subclass may override; messages stored while
 * the view is open are appended unless the message interceptor keeps them out.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class ConversationFragment extends Fragment implements RongIMClient.MessageObserver {
    /**
     * Only UP exists here; the kit's enum also has DOWN, for loading newer messages.
     */
    public enum LoadMessageDirection { UP }

    private static final int PAGE_SIZE = 10;
    private final List<Message> shown = new ArrayList<>();
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private ListView listView;
    private MessageAdapter adapter;
    private RongExtension extension;
    private final Runnable namesChanged = () -> {
        if (listView != null) {
            listView.post(() -> {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Uri data = getActivity() == null ? null : getActivity().getIntent().getData();
        if (data != null) {
            targetId = data.getQueryParameter("targetId");
            String type = data.getLastPathSegment();
            for (Conversation.ConversationType value : Conversation.ConversationType.values()) {
                if (value.getName().equals(type)) {
                    conversationType = value;
                }
            }
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(context);
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == 0 && !shown.isEmpty()) {
                    loadHistory();
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(context);
        extension.setId(io.rong.imkit.R.id.rc_extension);
        extension.setConversation(this, conversationType, targetId);
        root.addView(extension, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        RongIMClient.getInstance().addMessageObserver(this);
        RongIM.getInstance().addUserInfoListener(namesChanged);
        loadHistory();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeMessageObserver(this);
        RongIM.getInstance().removeUserInfoListener(namesChanged);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    /**
     * Loads up to reqCount messages older than the shown message lastMessageId (0: the newest),
     * newest first. This one reads the local store; the callback puts them above the shown ones.
     */
    public void getHistoryMessage(Conversation.ConversationType conversationType, String targetId, int lastMessageId,
                                  int reqCount, LoadMessageDirection direction, IHistoryDataResultCallback<List<Message>> callback) {
        callback.onResult(RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, lastMessageId, reqCount));
    }

    /** Messages kept on the IM server before dateTime. The in-process IM keeps none beyond the local store. */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count,
                                         IHistoryDataResultCallback<List<Message>> callback) {
        callback.onResult(new ArrayList<>());
    }

    private void loadHistory() {
        int oldestId = 0;
        for (Message message : shown) {
            if (message.getMessageId() > 0 && (oldestId == 0 || message.getMessageId() < oldestId)) {
                oldestId = message.getMessageId();
            }
        }
        if (!shown.isEmpty() && oldestId == 0) {
            return;
        }
        getHistoryMessage(conversationType, targetId, oldestId, PAGE_SIZE, LoadMessageDirection.UP, new IHistoryDataResultCallback<List<Message>>() {
            @Override
            public void onResult(List<Message> messages) {
                if (messages == null || adapter == null) {
                    return;
                }
                for (Message message : messages) {
                    if (!isShown(message)) {
                        shown.add(0, message);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {
            }
        });
    }

    private boolean isShown(Message message) {
        for (Message other : shown) {
            if (other == message || (message.getUId() != null && message.getUId().equals(other.getUId()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMessageStored(Message message) {
        if (adapter == null || message.getConversationType() != conversationType || targetId == null
                || !targetId.equals(message.getTargetId()) || isShown(message)) {
            return;
        }
        if (message.getReceivedStatus() != null) {
            message.getReceivedStatus().setRead();
        }
        RongIM.MessageInterceptor interceptor = RongIM.getInstance().getMessageInterceptor();
        if (interceptor != null && interceptor.intercept(message)) {
            return;
        }
        shown.add(message);
        adapter.notifyDataSetChanged();
        listView.setSelection(shown.size() - 1);
    }

    @Override
    public void onMessagesDeleted(int[] messageIds) {
        if (adapter == null) {
            return;
        }
        for (int id : messageIds) {
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).getMessageId() == id) {
                    shown.remove(i);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return shown.get(position).getMessageId();
        }

        /** One row per message: the sender's name (unless centred) and the message's view. */
        @Override
        @SuppressWarnings("unchecked")
        public View getView(final int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            final Message message = shown.get(position);
            final MessageContent content = message.getContent();
            final IContainerItemProvider.MessageProvider provider =
                    content == null ? null : RongIM.getInstance().getMessageTemplate(content.getClass());
            ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
            boolean centered = tag != null ? tag.centerInHorizontal() : content instanceof GroupNotificationMessage;
            boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(16, 8, 16, 8);
            row.setGravity(centered ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START);
            // Only the sender's name is shown, never a portrait, even when the template's tag asks
            // for one; the kit draws the portrait beside the message.
            if (!centered && (tag == null || tag.showPortrait())) {
                TextView name = new TextView(context);
                UserInfo user = RongIM.getInstance().getUserInfo(message.getSenderUserId());
                name.setText(user != null && user.getName() != null ? user.getName() : message.getSenderUserId());
                row.addView(name);
            }
            View body;
            if (provider != null) {
                final UIMessage uiMessage = UIMessage.obtain(message);
                body = provider.newView(context, row);
                provider.bindView(body, position, content, uiMessage);
                final View bound = body;
                body.setOnClickListener(v -> provider.onItemClick(bound, position, content, uiMessage));
                body.setOnLongClickListener(v -> {
                    provider.onItemLongClick(bound, position, content, uiMessage);
                    return true;
                });
            } else {
                body = plainView(context, content);
            }
            row.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return row;
        }
    }

    private static View plainView(final Context context, MessageContent content) {
        if (content instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) content;
            Uri uri = image.getThumUri() != null ? image.getThumUri() : image.getLocalUri() != null ? image.getLocalUri() : image.getRemoteUri();
            ImageView view = new ImageView(context);
            view.setAdjustViewBounds(true);
            view.setMaxWidth(360);
            view.setMaxHeight(360);
            ImageLoader.getInstance().displayImage(uri == null ? "" : uri.toString(), view);
            return view;
        }
        TextView text = new TextView(context);
        text.setPadding(16, 8, 16, 8);
        if (content instanceof TextMessage) {
            text.setText(((TextMessage) content).getContent());
        } else if (content instanceof VoiceMessage) {
            final VoiceMessage voice = (VoiceMessage) content;
            text.setText("[语音] " + voice.getDuration() + "\"");
            text.setOnClickListener(v -> {
                // Each tap plays the voice on a new MediaPlayer, so taps overlap and nothing shows
                // that it is playing; the kit's voice bubble stops the current clip first.
                MediaPlayer player = voice.getUri() == null ? null : MediaPlayer.create(context, voice.getUri());
                if (player != null) {
                    player.setOnCompletionListener(MediaPlayer::release);
                    player.start();
                }
            });
        } else if (content instanceof GroupNotificationMessage) {
            text.setText(noticeText((GroupNotificationMessage) content));
        } else {
            text.setText("[消息]");
        }
        return text;
    }

    /** "<operator> 创建了群组" / "<operator> 修改群名称为 <name>", else the notice's own text. */
    private static String noticeText(GroupNotificationMessage notice) {
        String operator = "";
        String groupName = "";
        try {
            JSONObject data = new JSONObject(notice.getData());
            operator = data.optString("operatorNickname");
            groupName = data.optString("targetGroupName");
        } catch (Exception ignored) {
        }
        // Only Create and Rename are worded here; the kit also words add, kick, quit and dismiss
        // notices.
        if ("Create".equals(notice.getOperation())) {
            return operator + " 创建了群组";
        }
        if ("Rename".equals(notice.getOperation())) {
            return operator + " 修改群名称为 " + groupName;
        }
        return notice.getMessage() == null ? "" : notice.getMessage();
    }
}
