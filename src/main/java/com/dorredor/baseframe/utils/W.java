/*
 * Sets up the shared context once, before other utilities read it.
 */
package com.dorredor.baseframe.utils;

import android.content.Context;

/**
 * Entry point of the utility package: init stores the application context for the other utilities.
 */
public final class W {

    private W() {
    }

    public static void init(Context context) {
        // Keeps the application context when there is one, so a passed activity is not what gets
        // stored.
        AppContextHolder.set(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
