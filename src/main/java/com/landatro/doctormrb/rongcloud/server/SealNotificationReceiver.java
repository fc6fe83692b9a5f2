/*
 * Push receiver that leaves arriving notifications to the push SDK's default display but consumes
 * every notification click without acting on it.
 */
package com.landatro.doctormrb.rongcloud.server;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {
    @Override
	public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
		return false;
	}

	@Override
	public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
		// Returning true skips the SDK's default click handling.
		return true;
	}
}
