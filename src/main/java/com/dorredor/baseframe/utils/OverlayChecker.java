/*
 * Asks AppOpsManager whether this app may draw over other apps.
 */
package com.dorredor.baseframe.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;

/**
 * Overlay ("draw over other apps") check through the SYSTEM_ALERT_WINDOW app-op, which vendor
 * ROMs use instead of Settings.canDrawOverlays.
 */
final class OverlayChecker {

    private OverlayChecker() {
    }

    static boolean canDrawOverlays(Activity activity) {
        AppOpsManager ops = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        // Without the service the check answers true, so the caller goes on as if the overlay were
        // allowed.
        if (ops == null) return true;
        // Binder.getCallingUid returns the app's own uid when it is called outside an incoming
        // binder call.
        int mode = ops.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(),
                activity.getPackageName());
        // Only MODE_ALLOWED counts; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all give false.
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
