/*
 * Reads the device maker, model and Android release from Build.
 */
package com.dorredor.baseframe.utils;

import android.os.Build;

/**
 * Device facts sent at login and registration.
 */
public final class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    /** e.g. "Xiaomi MI 9". */
    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The Android release, e.g. "11". */
    public static String getSysVersion() {
        return Build.VERSION.RELEASE;
    }
}
