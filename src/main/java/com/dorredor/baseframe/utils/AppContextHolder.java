/*
 * Shares a single application Context across the package's static helpers; get() returns null
 * until set has been called.
 */
package com.dorredor.baseframe.utils;

import android.content.Context;

/**
 * Holds the application context the utilities of this package use; set once by W.init.
 */
public final class AppContextHolder {

    private static Context context;

    private AppContextHolder() {
    }

    /**
     * set is package-private, so only code in this package can replace the context.
     */
    static void set(Context appContext) {
        context = appContext;
    }

    public static Context get() {
        return context;
    }
}
