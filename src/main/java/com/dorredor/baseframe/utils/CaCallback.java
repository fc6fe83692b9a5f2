/*
 * Sends both of its entry points to Log.d under the same tag; the two methods behave identically.
 */
package com.dorredor.baseframe.utils;

import android.util.Log;

/**
 * Debug logging used by the push, CA and message code (tag "CaCallback").
 */
public final class CaCallback {

    private static final String TAG = "CaCallback";

    private CaCallback() {
    }

    public static void log(String message) {
        // String.valueOf makes a null message log as the text "null".
        Log.d(TAG, String.valueOf(message));
    }

    public static void fragment(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
