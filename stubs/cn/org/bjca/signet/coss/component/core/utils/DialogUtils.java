package cn.org.bjca.signet.coss.component.core.utils;

import android.app.Dialog;

/**
 * Part of the stand-in for the BJCA signet SDK: keeps the dialog on screen so a button can close it.
 */
public final class DialogUtils {
    private static Dialog current;

    public static void show(Dialog dialog) {
        dismiss();
        current = dialog;
        dialog.show();
    }

    public static void dismiss() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }
}
