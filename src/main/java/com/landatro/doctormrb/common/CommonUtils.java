/*
 * Small static helpers for list checks, turning the device ROM into a numeric code, dismissing
 * dialogs only while their activity is still running, and building a chat title from a prefix and
 * a title.
 */
package com.landatro.doctormrb.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.dorredor.baseframe.utils.RomUtils;
import com.dorredor.baseframe.utils.RongConnectListener;

import java.util.List;

public class CommonUtils {
    /**
     * 判断列表是否为空
     */
    public static <T>boolean isListEmpty(List<T> list){
        if (list==null||list.isEmpty()){
            return true;
        }
        return false;
    }


    // Maps the ROM type to its numeric code
    public static String getRomType() {
        // A null rom would make the string switch throw NullPointerException.
        String rom = RomUtils.getRomType();
        String type;
        // For example, "sys_miui" gives "3" and "sys_emui" gives "4", while any other value falls
        // through to "2".
        switch (rom) {
            case "sys_miui":
                type = "3";
                break;
            case "sys_emui":
                type = "4";
                break;
            default:
                type = "2";
        }
        return type;
    }

    public static void dismissIfAlive(Dialog dialog, Context context) {
        // This skips dismissing when the activity is finishing, or when the context is not an
        // Activity at all.
        if (dialog != null && isActivityAlive(context)) {
            dialog.dismiss();
        }
    }

    public static boolean isActivityAlive(Context context) {
        // Application and service contexts count as not alive, so no dialog is dismissed through
        // them.
        if (!(context instanceof Activity)) {
            return false;
        }
        return !((Activity) context).isFinishing();
    }


    public static String getTitleText() {
        // A null or empty prefix returns the bare title. With prefix "A" and title "B", the result
        // is A「B」.
        if (TextUtils.isEmpty(RongConnectListener.getPrefix())) {
            return RongConnectListener.getTitle();
        }
        return RongConnectListener.getPrefix() + "「" + RongConnectListener.getTitle() + "」";
    }

}
