/* Stand-in for the RongCloud push library (see io.rong.push.RongPushClient): a push notification as handed to the receiver. The repository only passes it on. */
package io.rong.push.notification;

import java.io.Serializable;

public class PushNotificationMessage implements Serializable {
}
