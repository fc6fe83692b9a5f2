/*
 * Stand-in for the RongCloud push library (see io.rong.push.RongPushClient): the receiver of push
 * events. A broadcast whose action ends in MESSAGE_ARRIVED, MESSAGE_CLICKED or
 * THIRD_PARTY_PUSH_STATE is handed to the matching method, with the extras "pushType" (a
 * PushType name), "message" (a PushNotificationMessage), "token" and "resultCode".
 */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String token, long resultCode) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction() == null ? "" : intent.getAction();
        PushType type = PushType.getType(intent.getStringExtra("pushType"));
        PushNotificationMessage message = (PushNotificationMessage) intent.getSerializableExtra("message");
        if (message == null) {
            message = new PushNotificationMessage();
        }
        if (action.endsWith("MESSAGE_ARRIVED")) {
            onNotificationMessageArrived(context, type, message);
        } else if (action.endsWith("MESSAGE_CLICKED")) {
            onNotificationMessageClicked(context, type, message);
        } else if (action.endsWith("THIRD_PARTY_PUSH_STATE")) {
            onThirdPartyPushState(type, intent.getStringExtra("token"), intent.getLongExtra("resultCode", 0));
        }
    }
}
