// Stand-in for the missing part of the Tencent IM UI kit (com.tencent.qcloud.tim.uikit).
package com.tencent.qcloud.tim.uikit.utils;

public class DateTimeUtil {
    /** Seconds as "mm:ss", or "hh:mm:ss" from one hour on. */
    public static String formatSecondsTo00(int timeSeconds) {
        int second = timeSeconds % 60;
        int minute = timeSeconds / 60 % 60;
        int hour = timeSeconds / 3600;
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }
        return String.format("%02d:%02d", minute, second);
    }
}
