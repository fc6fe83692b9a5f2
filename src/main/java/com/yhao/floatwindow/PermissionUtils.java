/*
 * Checks whether the app may draw overlay windows, choosing the method by API level. From M up it
 * uses Settings.canDrawOverlays. Below M it reads the app-op through reflection. On O exactly, it
 * tests by adding a view to the window manager and then removing it. The reflective path and the
 * test path both turn any exception into false.
 */
package com.yhao.floatwindow;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

class PermissionUtils {

    static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else {
            return checkOpPermission(context);
        }
    }

    static boolean checkOpPermission(Context context) {
        boolean granted = false;
        try {
            AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

            // checkOp(int, int, String) is found by reflection. If it is missing or the call
            // fails, the catch leaves granted as false.
            Method checkOpMethod = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            // 24 is the hidden AppOpsManager.OP_SYSTEM_ALERT_WINDOW
            int mode = (Integer) checkOpMethod.invoke(appOpsMgr, 24,
                    Binder.getCallingUid(), context.getApplicationContext().getPackageName());
            // Only MODE_ALLOWED counts as granted, so MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT
            // all give false.
            granted = mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            // any failure counts as not granted
        }
        return granted;
    }

    static boolean hasPermission(Context context) {
        // API 26 alone uses the test. API 27 and up use canDrawOverlays, as 23 to 25 do.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return hasPermissionForO(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else {
            return checkOpPermission(context);
        }
    }

    /**
     * Probes the permission by actually adding and removing an empty overlay view.
     */
    private static boolean hasPermissionForO(Context context) {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) return false;

            View viewToAdd = new View(context);
            WindowManager.LayoutParams params;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The view is zero-size and transparent, so a successful add shows nothing on
                // screen.
                params = new WindowManager.LayoutParams(0, 0, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        0x00000008 | 0x00000010,
                        PixelFormat.TRANSPARENT);
            } else {
                params = new WindowManager.LayoutParams(0, 0, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                        0x00000008 | 0x00000010,
                        PixelFormat.TRANSPARENT);
            }
            viewToAdd.setLayoutParams(params);
            // If the window manager refuses the add, it throws, and the catch reports false.
            // Removing the view right away keeps it from staying attached.
            wm.addView(viewToAdd, params);
            wm.removeView(viewToAdd);
            return true;
        } catch (Exception e) {
            // The exception text is passed to UpdateConsumer.version before false is returned.
            UpdateConsumer.version("hasPermissionForO e:" + e.toString());
            return false;
        }
    }
}
