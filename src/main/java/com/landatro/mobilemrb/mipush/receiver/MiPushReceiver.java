/*
 * Receives Xiaomi push SDK callbacks. A tapped notification has its extras serialized to JSON and
 * passed to XiaomiPushHelper, and a register result updates the stored reg id and hands it to
 * PushRegistrar; pass-through messages and other command results are ignored, and arrivals are
 * only logged.
 */
package com.landatro.mobilemrb.mipush.receiver;

import android.content.Context;
import android.util.Log;

import app.push.xiaomi.XiaomiPushHelper;

import com.alibaba.fastjson.JSON;
import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.dorredor.baseframe.utils.StringUtils;

import registrar.PushRegistrar;

import java.util.List;

public class MiPushReceiver extends PushMessageReceiver {
    /**
     * Holds the id from the last successful register command; a failed result leaves the earlier
     * value, which is null before any success.
     */
    private String mRegId;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.e("MI-PUSH--", "接收消息成功");
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        String msg = JSON.toJSONString(message.getExtra());
        // An empty JSON string skips the helper call.
        if (!StringUtils.isEmpty(msg)) {
            XiaomiPushHelper.getInstance().handleTransmitMessage(context, msg);
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing arguments give null instead of an index error; cmdArg2 is read but not used
        // below.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            // Only a successful register command stores the id and calls registerDevice.
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                mRegId = cmdArg1;
                XiaomiPushHelper.getInstance().registerDevice(context);
                Log.e("MI-PUSH--regId ", mRegId);
            }
        }
        // Runs after every register result, so PushRegistrar receives whatever mRegId holds, which
        // may be null or an earlier id.
        PushRegistrar.getInstance().setRegId(mRegId);
        PushRegistrar.getInstance().register();

    }
}
