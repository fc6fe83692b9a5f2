/*
 * Logs the raw reply of a signing SDK listener and shows its "message" field as a toast. No event
 * is sent to JavaScript.
 */
package com.landatro.doctormrb.rn;

import cn.org.bjca.sdk.core.kit.YWXListener;

import com.dorredor.baseframe.utils.LogUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SignResultCallback implements YWXListener {

    final JsToNativeModule nativeModule;

    SignResultCallback(JsToNativeModule module) {
        nativeModule = module;
    }

    @Override
    public void callback(String result) {
        LogUtils.log("设置签章信息====" + result);

        String status = "";
        // Status is read first, so when the reply is not JSON or lacks "status", the message stays
        // empty and an empty toast is shown.
        String message = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getString("status");
            message = jsonObject.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ToastUtils.show(message + "");
    }
}
