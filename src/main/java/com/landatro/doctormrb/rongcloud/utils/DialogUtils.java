/*
 * Caches one loading dialog per context in a WeakHashMap, so an entry drops out once its context
 * is no longer referenced.
 */
package com.landatro.doctormrb.rongcloud.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.dorredor.baseframe.utils.LoadingDialog;

import java.util.WeakHashMap;

/**
 * One loading dialog per screen: showLoading shows it, hideLoading dismisses it. Hiding when none
 * is showing does nothing.
 */
public class DialogUtils {
    private static final WeakHashMap<Context, Dialog> dialogs = new WeakHashMap<>();

    public static void showLoading(Context context) {
        // A finishing activity gets no dialog.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Repeated calls reuse the cached dialog instead of stacking new ones.
        Dialog dialog = dialogs.get(context);
        if (dialog == null) {
            dialog = LoadingDialog.create(context, "加载中...");
            dialogs.put(context, dialog);
        }
        dialog.show();
    }

    public static void hideLoading(Context context) {
        // Removing the entry means the next showLoading creates a new dialog.
        Dialog dialog = dialogs.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
