/*
 * Single no-argument callback type for signalling that an action occurred.
 */
package com.landatro.doctormrb.rongcloud.server;

public interface NotificationCallback {
	void onAction();
}
