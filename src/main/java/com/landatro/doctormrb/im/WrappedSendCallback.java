package com.landatro.doctormrb.im;

import app.model.KeyValue;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * Like SendMessageCallback, but it first passes success to the caller's callback, which may be
 * null, and hands errors on to it. Progress never reaches the caller.
 */
final class WrappedSendCallback implements V2TIMSendCallback<V2TIMMessage> {


    final V2TIMSendCallback callback;

    WrappedSendCallback(V2TIMSendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(V2TIMMessage message) {
        if (callback != null) {
            callback.onSuccess(message);
        }
        if (ImManager.conversationListener != null) {
            MessageInfo msg = MessageInfoUtil.createMessageInfo(message);
            ImManager.conversationListener.onMessageLongClick(msg);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValue("AddMessageInfo", message));
    }

    @Override
    public void onError(int errCode, String errMsg) {
        if (callback != null) {
            callback.onError(errCode, errMsg);
        }
    }

    @Override
    public void onProgress(int progress) {

    }
}
