/*
 * Supplies the parts of the app's display title.
 */
package com.dorredor.baseframe.utils;

/**
 * Parts of the app's display title: the app name, and a prefix (none is configured in this app).
 */
public final class RongConnectListener {

    private RongConnectListener() {
    }

    /**
     * Always returns the empty string; the title comes entirely from getTitle.
     */
    public static String getPrefix() {
        return "";
    }

    public static String getTitle() {
        return AppUtils.getAppName();
    }
}
