/*
 * Static, non-instantiable helpers that read the active network through ConnectivityManager.
 * checkActivity builds on getNetworkType, treating an empty type as no connection.
 */
package com.landatro.doctormrb.untils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the device.
 */
public final class NetUtils {

    private NetUtils() {
    }

    /** "WIFI", "MOBILE" or the connected network's type name; "" when there is no connection. */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated like having no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "MOBILE";
        }
        // Types other than Wi-Fi and mobile return their own type name, and a null name becomes
        // "".
        return info.getTypeName() == null ? "" : info.getTypeName();
    }

    /** Whether the activity is alive and the device is connected. */
    public static boolean checkActivity(Activity activity) {
        // The checks short-circuit, so a null activity never reaches getNetworkType. A finishing
        // activity or a missing connection both give false.
        return activity != null && !activity.isFinishing() && !getNetworkType(activity).isEmpty();
    }
}
