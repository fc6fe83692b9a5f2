package com.igexin.sdk.message;

/**
 * Stand-in for the GeTui SDK's notification message (the app only receives it).
 */
public class GTNotificationMessage {
}
