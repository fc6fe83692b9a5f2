/*
 * Looks up package info through the held application context, so it needs AppContextHolder to be
 * set first.
 */
package com.dorredor.baseframe.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Package lookups for AppUtils.
 */
final class AppUpdateCallback {

    private AppUpdateCallback() {
    }

    /** The installed package's info, or null when it is not installed. */
    static PackageInfo getPackageInfo(String pkg) {
        try {
            // Flags 0 request only the basic package fields. NameNotFoundException, thrown for a
            // package that is not installed, becomes null.
            return AppContextHolder.get().getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
