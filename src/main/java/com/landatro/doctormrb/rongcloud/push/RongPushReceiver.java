package com.landatro.doctormrb.rongcloud.push;

import android.content.Context;

import com.dorredor.baseframe.utils.CaCallback;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * Receives Rong push callbacks. Only notification clicks are acted on here; arrivals and push
 * state go to the base behaviour.
 */
public class RongPushReceiver extends PushMessageReceiver {

	/**
	 * 点击通知
	 *
	 * @param context
	 * @param pushType             推送通道类型
	 * @param pushNotificationMessage 推送通知消息
	 * @return true：当前事件被您处理了 false:当前事件未被被您处理。
	 */
	@Override
	public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
		CaCallback.log("融云推送-onClicked:" +pushType.getName());
		// Routing runs before the notifications are cleared. Returning true reports the click as
		// handled, per the contract above.
		PushHelper.handleNotificationClick(pushNotificationMessage, context);
		RongPushClient.clearAllNotifications(context);
		return true;
	}

	/**
	 * 第三方推送状态
	 *
	 * @param pushType 推送类型
	 * @param token    token
	 * @param resultCode 错误码
	 */
	@Override
	public void onThirdPartyPushState(PushType pushType, String token, long resultCode) {
		super.onThirdPartyPushState(pushType, token, resultCode);
	}

	/**
	 * 通知消息
	 *
	 * @param context
	 * @param pushType             推送通道类型
	 * @param pushNotificationMessage 推送通知消息
	 * @return true：当前事件被您处理了 false:当前事件未被被您处理。
	 */
	@Override
	public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {

		// False reports the arrival as not handled here, per the contract above.
		return false;
	}
}
