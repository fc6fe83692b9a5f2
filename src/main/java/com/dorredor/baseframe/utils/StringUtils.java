/*
 * Null and zero-length sequences are empty; whitespace-only text is not.
 */
package com.dorredor.baseframe.utils;

public final class StringUtils {
    public static boolean isEmpty(CharSequence str){
        return str == null || (str.length() == 0);
    }
}
