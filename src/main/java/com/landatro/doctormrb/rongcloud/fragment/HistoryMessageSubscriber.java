/*
 * Turns one page of server history records into chat kit Message objects for a
 * ConversationFragment. For each record, the object name picks how its content is rebuilt: group
 * notifications and text straight from the content bytes, images through the fragment's
 * buildImageMessage, and voice by saving the Base64 audio to a file. Records with any other name,
 * and voice records that fail, are dropped. The subscriber also writes the fragment's paging state
 * (noMoreHistory, hasHistory, lastMsgTime and isLoading), passes the reversed list to the kit's
 * callback, and reports a null or empty page through callback.onError.
 */
package com.landatro.doctormrb.rongcloud.fragment;

import android.content.Context;

import app.util.AudioFileWriter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.rongcloud.bean.HistoryMessage;
import com.landatro.doctormrb.ui.login.bean.LoginDto;

import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReadReceiptInfo;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class HistoryMessageSubscriber extends BaseObserver<BaseModel<List<HistoryMessage>>> {
    /**
     * Fragment whose paging fields this subscriber updates and whose buildImageMessage it calls.
     */
    final ConversationFragment fragment;
    final LoginDto dto;
    final Conversation.ConversationType conversationType;
    /**
     * Logged-in user id, compared with each record's sender to choose the message direction.
     */
    final String userId;
    final IHistoryDataResultCallback callback;

    HistoryMessageSubscriber(ConversationFragment fragment, Context context, LoginDto dto, Conversation.ConversationType conversationType, String userId, IHistoryDataResultCallback<List<Message>> callback) {
        super(context);
        this.fragment = fragment;
        this.dto = dto;
        this.conversationType = conversationType;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void onNext(BaseModel<List<HistoryMessage>> baseModel) {
        List<Message> messages = new ArrayList<>();
        List<HistoryMessage> historyMessages = baseModel.getData();
        if (historyMessages != null) {
            // A page shorter than 10 records ends paging; for example, a page of 7 sets
            // noMoreHistory, so the next load sends no request.
            if (historyMessages.size() < 10) {
                fragment.noMoreHistory = true;
            }
            if (historyMessages.size() > 0) {
                fragment.hasHistory = true;
                //记录下最早时间用于加载历史聊天使用
                fragment.lastMsgTime = historyMessages.get(0).getMsgTimestamp();

                for (int i = 0; i < historyMessages.size(); i++) {
                    MessageContent content = null;
                    HistoryMessage historyMessage = historyMessages.get(i);
                    //消息类型
                    String objectName = historyMessage.getObjectName();
                    String historyMsgContent = historyMessage.getContent();
                    String fromUserId = historyMessage.getFromUserId();
                    switch (objectName) {
                        case "RC:GrpNtf":
                            content = new GroupNotificationMessage(historyMsgContent.getBytes());
                            break;
                        case "RC:TxtMsg":
                            content = new TextMessage(historyMsgContent.getBytes());
                            break;
                        case "RC:ImgMsg":
                            content = fragment.buildImageMessage(historyMessage, historyMsgContent, dto);
                            break;
                        case "RC:VcMsg":
                            // Any exception while parsing or saving leaves content null, so this
                            // record is skipped.
                            try {
                                JSONObject jsonObject = JSON.parseObject(historyMsgContent);
                                String voiceString = jsonObject.getString("content");
                                int duration = jsonObject.getIntValue("duration");
                                // The file is named userId + messageHistoryId + ".voice", and the
                                // duration comes from the JSON "duration" field.
                                content = VoiceMessage.obtain(AudioFileWriter.saveVoiceToUri(voiceString, dto.getUserId() + historyMessage.getMessageHistoryId() + ".voice"), duration);
                            } catch (Exception e) {

                            }
                            break;
                        default:
                            break;
                    }

                    // Only records with rebuilt content become messages, so the list can be
                    // shorter than the page while i still counts every record.
                    if (content != null) {
                        Message msg = Message.obtain(historyMessage.getToUserId(), Conversation.ConversationType.GROUP, content);
                        // The conversation type passed in replaces the GROUP type given to obtain.
                        msg.setConversationType(conversationType);
                        msg.setTargetId(historyMessage.getToUserId());
                        String timeStr = String.valueOf(System.currentTimeMillis());
                        // Message ids are the last 8 digits of the current time plus the record
                        // index; for example, a time ending in 12345678 gives ids 12345678,
                        // 12345679 and so on.
                        timeStr = timeStr.substring(timeStr.length() - 8, timeStr.length());
                        if (historyMessage.getToUserId().equals(msg.getTargetId())) {
                            msg.setSentStatus(Message.SentStatus.SENT);
                        } else {
                            msg.setSentStatus(Message.SentStatus.RECEIVED);
                        }
                        msg.setMessageId(Integer.parseInt(timeStr) + i);
                        // Direction and the final sent status depend only on whether the record's
                        // sender is the logged-in user, replacing the status set just above.
                        if (userId.equals(fromUserId)) {
                            msg.setMessageDirection(Message.MessageDirection.SEND);
                            msg.setSentStatus(Message.SentStatus.SENT);
                        } else {
                            msg.setMessageDirection(Message.MessageDirection.RECEIVE);
                            msg.setSentStatus(Message.SentStatus.RECEIVED);
                        }
                        // Both sent and received time are parsed from the record's timestamp
                        // string.
                        msg.setReceivedTime(Long.valueOf(historyMessage.getMsgTimestamp()));
                        msg.setSentTime(Long.valueOf(historyMessage.getMsgTimestamp()));
                        msg.setSenderUserId(historyMessage.getFromUserId());
                        msg.setObjectName(historyMessage.getObjectName());
                        msg.setContent(content);
                        msg.setUId(historyMessage.getMsgUid());
                        messages.add(msg);
                        msg.setReadReceiptInfo(new ReadReceiptInfo());
                        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(1); //设置消息的阅读状态
                        msg.setReceivedStatus(receivedStatus);
                    }
                }
                // The list is reversed before delivery, and isLoading is cleared only after the
                // callback returns.
                Collections.reverse(messages);//翻转顺序
                callback.onResult(messages);
                fragment.isLoading = false;
            } else {
                // An empty page reports an error and leaves every paging field unchanged.
                callback.onError();
            }
        } else {
            callback.onError();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are handled entirely by BaseObserver; the history callback is not notified.
        super.onError(e);
    }
}
