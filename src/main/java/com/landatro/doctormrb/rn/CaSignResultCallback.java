/*
 * Turns the JSON reply of a signing SDK listener into a "caSignResult" event for JavaScript, sent
 * through the React context of the owning JsToNativeModule. Two listed status values count as
 * errors: they give errCode "1" and also show the reply's message as a toast.
 */
package com.landatro.doctormrb.rn;

import cn.org.bjca.sdk.core.kit.YWXListener;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dorredor.baseframe.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CaSignResultCallback implements YWXListener {

    final JsToNativeModule nativeModule;

    CaSignResultCallback(JsToNativeModule module) {
        nativeModule = module;
    }

    @Override
    public void callback(String result) {
        // Both start empty, so a reply that is not valid JSON still sends an event, with errCode
        // "0", an empty errMsg and no toast.
        String status = "";
        String message = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The message is read before the status. A reply with a "message" but no "status"
            // therefore keeps that message and still gets errCode "0".
            message = jsonObject.getString("message");
            status = jsonObject.getString("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String errCode;
        // Only these two statuses give errCode "1". Every other value, including the empty
        // default, gives "0".
        if (status.equals("004x033") || status.equals("003x070")) {
            errCode = "1";
            ToastUtils.show(message);
        }  else {
            errCode = "0";
        }
        WritableMap map = Arguments.createMap();
        map.putString("errCode", errCode);
        map.putString("errMsg", message);
        nativeModule.mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("caSignResult", map);
    }
}
