/*
 * Push service on HmsMessageService that logs each received message, sent message and start
 * command through CaCallback.log. onNewToken passes a non-empty token to
 * SpUtils.getDefault().putString2 under the key pushDeviceToken. A null or empty token is only
 * logged.
 */
package com.landatro.push;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.dorredor.baseframe.utils.CaCallback;
import com.dorredor.baseframe.utils.SpUtils;

public class HWPushService extends HmsMessageService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        CaCallback.log("视频接听--------111---------");
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
        CaCallback.log("视频接听--------222---------");
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        CaCallback.log("华为低版本推送服务-----");
        if (!TextUtils.isEmpty(token)){
            SpUtils.getDefault().putString2("pushDeviceToken", token);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CaCallback.log("视频接听--------333---------"+intent);
        // The intent is only logged; the start result comes unchanged from HmsMessageService.
        return super.onStartCommand(intent, flags, startId);
    }
}
