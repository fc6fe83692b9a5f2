/*
 * Answers network questions with the application context's ConnectivityManager.
 */
package com.dorredor.baseframe.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state queries.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** Whether the active network is connected Wi-Fi. */
    public static boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no active network, which counts as not Wi-Fi.
        // A connected mobile network also gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
