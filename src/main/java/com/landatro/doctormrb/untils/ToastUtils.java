package com.landatro.doctormrb.untils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.dorredor.baseframe.BaseApplication;

public class ToastUtils {

    /**
     * 验证字符串是否为空
     *
     * @param str
     * @return true为空
     */
    public static boolean isEmptyString(String str) {
        // Whitespace-only strings count as empty, e.g. "  " -> true.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 判断空字符串 null【true】
     *
     * @param str
     * @return 是空字符串为true
     */
    public static boolean isBlankString(String str) {
        // Same rule as isEmptyString: null or whitespace-only is true.
        return null == str || str.trim().length() == 0;
    }

    /**
     * 居中展示toast
     *
     * @param msg
     */
    public static void showToastCenter(String msg) {
        // Null or empty messages show nothing. Whitespace-only messages still show, because
        // TextUtils.isEmpty does not trim.
        if (!TextUtils.isEmpty(msg))
            showToast(Gravity.CENTER, Toast.LENGTH_SHORT, msg);
    }

    /**
     * 显示toast
     *
     * @param gravity
     * @param duration
     * @param msg
     */
    private static void showToast(int gravity, int duration, CharSequence msg) {
        // Uses the application context, so it works without a current activity.
        Toast toast = Toast.makeText(BaseApplication.getContext(), msg, duration);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
