/*
 * Wraps android.util.Log at several levels. Most methods log under one fixed tag; the two-argument
 * log takes its tag from the caller.
 */
package com.dorredor.baseframe.utils;

import android.util.Log;

/**
 * Logging helpers on android.util.Log under the tag "LogUtils"; d and e take String.format
 * arguments.
 */
public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void print(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /**
     * Returns "null" for a null format. Without arguments the format is logged verbatim, so a '%'
     * in a plain message is never parsed. A format that does not fit its arguments is logged raw
     * instead of throwing.
     */
    private static String format(String format, Object... args) {
        if (format == null) return "null";
        if (args == null || args.length == 0) return format;
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
