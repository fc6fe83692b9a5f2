/*
 * Reads the screen size from the application context's display metrics.
 */
package com.dorredor.baseframe.utils;

/**
 * Screen size queries.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The screen width in px. */
    public static int getScreenWidth() {
        return AppContextHolder.get().getResources().getDisplayMetrics().widthPixels;
    }
}
