/*
 * Hooks RongIM message sending for CaseDiscussionActivity. Before a message goes out, onSend
 * stamps an extra built from the login user onto its content. After sending, onSent logs a
 * type-specific summary and posts the message on EventBus under RONG_GROUP_INFO. Text, image,
 * voice and rich-content messages get the extra with the consult_billid key, and call-terminate
 * messages get it with an empty key. Any other content type is sent unchanged.
 */
package com.landatro.doctormrb.rongcloud.main;

import android.util.Log;

import com.landatro.doctormrb.rongcloud.utils.Const;
import com.landatro.doctormrb.untils.NamedValue;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import org.greenrobot.eventbus.EventBus;

class SendMessageListener implements RongIM.OnSendMessageListener {
  SendMessageListener(CaseDiscussionActivity activity) {
    this.activity = activity;
  }
  
  // Attaches the consultation extra to every outgoing message.
  @Override
  public Message onSend(Message message) {
    // Only one branch runs per message, so the extra is set at most once; content of any other
    // type falls through without an extra.
    MessageContent messageContent = message.getContent();
    if (messageContent instanceof TextMessage) {
      ((TextMessage)messageContent).setExtra(Const.getExtraMessage(this.activity.loginUser, "consult_billid"));
    } else if (messageContent instanceof ImageMessage) {
      ((ImageMessage)messageContent).setExtra(Const.getExtraMessage(this.activity.loginUser, "consult_billid"));
    } else if (messageContent instanceof VoiceMessage) {
      ((VoiceMessage)messageContent).setExtra(Const.getExtraMessage(this.activity.loginUser, "consult_billid"));
    } else if (messageContent instanceof RichContentMessage) {
      ((RichContentMessage)messageContent).setExtra(Const.getExtraMessage(this.activity.loginUser, "consult_billid"));
    } else if (messageContent instanceof CallSTerminateMessage) {
      ((CallSTerminateMessage)messageContent).setExtra(Const.getExtraMessage(this.activity.loginUser, ""));
    } 
    // The same message object is returned, now carrying the extra.
    return message;
  }
  
  @Override
  public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
    // Used for logging only: the content is read according to its type, and the send error code is
    // not examined.
    MessageContent messageContent = message.getContent();
    if (messageContent instanceof TextMessage) {
      Log.d("CaseDiscussionActivity", "onSent-TextMessage:" + ((TextMessage)messageContent).getContent());
    } else if (messageContent instanceof ImageMessage) {
      Log.d("CaseDiscussionActivity", "onSent-ImageMessage:" + ((ImageMessage)messageContent).getRemoteUri());
    } else if (messageContent instanceof VoiceMessage) {
      Log.d("CaseDiscussionActivity", "onSent-voiceMessage:" + ((VoiceMessage)messageContent).getUri().toString());
    } else if (messageContent instanceof RichContentMessage) {
      Log.d("CaseDiscussionActivity", "onSent-RichContentMessage:" + ((RichContentMessage)messageContent).getContent());
    } else if (messageContent instanceof CallSTerminateMessage) {
      Log.d("CaseDiscussionActivity", "onSent-RichContentMessage:" + ((CallSTerminateMessage)messageContent).getContent());
    } else {
      Log.d("CaseDiscussionActivity", "onSent-其他消息，自己来判断处理");
    } 
    // Posted for every sent message, whatever its type or error code. The event carries only the
    // name and the message, not the code.
    EventBus.getDefault().post(new NamedValue("RONG_GROUP_INFO", message));
    // Returns false in every case.
    return false;
  }
  
  final CaseDiscussionActivity activity;
}
