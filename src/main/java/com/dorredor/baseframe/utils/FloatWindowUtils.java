/*
 * Reports whether the app may draw overlay windows. Special ROMs defer to OverlayChecker, Android
 * 8.0 and above ask Settings.canDrawOverlays, and older versions are treated as granted.
 */
package com.dorredor.baseframe.utils;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

/**
 * 悬浮窗权限判断工具类
 */
public class FloatWindowUtils {

    public static boolean canDrawOverlays(Activity activity) {
        if (RomChecker.isSpecialRom()) {
            return OverlayChecker.canDrawOverlays(activity);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            return Settings.canDrawOverlays(activity);
        } else {
            return true;
        }
    }
}
