/*
 * Handles the outcome of sending an IM message. On success it stores the message ID in the
 * "suveryrecordmessageid" preference and posts a "sendmedicialreport" KeyValue on the default
 * EventBus. Errors and progress are ignored.
 */
package com.landatro.doctormrb.rn;

import app.model.KeyValue;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.dorredor.baseframe.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

class SendReportCallback implements V2TIMSendCallback<V2TIMMessage> {

    final JsToNativeModule nativeModule;

    SendReportCallback(JsToNativeModule module) {
        nativeModule = module;
    }

    @Override
    public void onSuccess(V2TIMMessage v2TIMMessage) {
        // Concatenating with "" always stores a string, so a null ID is saved as "null".
        SpUtils.getDefault().putString2("suveryrecordmessageid", "" + v2TIMMessage.getMsgID());
        EventBus.getDefault().post(new KeyValue("sendmedicialreport", ""));
    }

    @Override
    public void onError(int errorCode, String errorMessage) {

    }

    @Override
    public void onProgress(int progress) {
    }
}
