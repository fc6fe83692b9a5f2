package com.huawei.hms.push;

/**
 * Stand-in for the HMS RemoteMessage: the type of a delivered push (nothing delivers one here).
 */
public class RemoteMessage {
}
