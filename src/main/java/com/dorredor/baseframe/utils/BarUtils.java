/*
 * Reads status bar facts from the activity's window flags and from the system resources.
 */
package com.dorredor.baseframe.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.WindowManager;

/**
 * Status bar queries.
 */
public final class BarUtils {

    private BarUtils() {
    }

    /** Whether the activity's window shows the status bar (it is not full screen). */
    public static boolean isStatusBarShown(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        // Only FLAG_FULLSCREEN is tested: a window without it counts as showing the status bar,
        // whatever other flags it has.
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }

    /** The status bar height in px, 0 when the system does not define one. */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // The system's own status_bar_height dimension is looked up by name. getIdentifier returns
        // 0 when no such resource exists, and that becomes the 0 result.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
