/*
 * Handles the result of sendTextMessage. On success it gives the sent message to the conversation
 * listener and posts it on the default EventBus under the key AddMessageInfo; errors and progress
 * are ignored.
 */
package com.landatro.doctormrb.im;

import app.model.KeyValue;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

final class SendMessageCallback implements V2TIMSendCallback<V2TIMMessage> {
    @Override
    public void onSuccess(V2TIMMessage message) {
        if (ImManager.conversationListener != null) {
            MessageInfo msg = MessageInfoUtil.createMessageInfo(message);
            ImManager.conversationListener.onMessageLongClick(msg);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValue("AddMessageInfo", message));
    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onProgress(int i) {

    }
}
