/*
 * Writes a long string to Logcat at error level as consecutive chunks under TAG.
 */
package com.landatro.doctormrb.untils;

import android.util.Log;

public class LogUtil {

    /**
     * Logcat 对单条日志的长度有限制，这里把长字符串分段输出。
     */
    public static String TAG = "-----LongLog-----";
    public static void logLong(String str) {
        // With the 17-character TAG this is 1984, so a 4000-character string is logged as chunks
        // of 1984, 1984 and 32 characters; changing TAG changes the chunk size.
        int maxStrLength =2001 -TAG.length();
        while (str.length() > maxStrLength) {
            Log.e(TAG, str.substring(0, maxStrLength));
            str = str.substring(maxStrLength);
        }
        //剩余部分
        Log.e(TAG, str);
    }
}
