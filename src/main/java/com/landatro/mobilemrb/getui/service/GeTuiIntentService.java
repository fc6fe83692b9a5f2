/*
 * Receives callbacks from the GeTui push SDK. The assigned client id and pass-through messages
 * that carry a payload are handed to the GeTuiPushHelper singleton along with the context; the
 * service pid, online state, command results and notification arrival or click callbacks are left
 * empty.
 */
package com.landatro.mobilemrb.getui.service;

import android.content.Context;
import android.util.Log;

import app.push.getui.GeTuiPushHelper;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * description: 个推Service
 */
public class GeTuiIntentService extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + s);
        // Passes the client id string from the SDK on unchanged.
        GeTuiPushHelper.getInstance().registerPush(context, s);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // Messages whose payload is null are dropped without reaching the helper.
        if (gtTransmitMessage.getPayload() != null) {
            GeTuiPushHelper.getInstance().handleTransmitMessage(context, gtTransmitMessage);
        }
    }


    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }
}
