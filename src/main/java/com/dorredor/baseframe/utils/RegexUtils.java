/*
 * Validates mobile numbers with a regex and offers a full-string match that returns false for null
 * or empty input.
 */
package com.dorredor.baseframe.utils;

import java.util.regex.Pattern;

/**
 *@描述 正则工具类
 * Regular expression Utils
 *手机号必须以 1 开头，第二位数在 3~9 的范围之内，一共 11 位
 */
public final class RegexUtils {

    /**
     * 判断所要进行判断的是否为手机号码
     */
    public static boolean isMobile(CharSequence charSequence){
        // 13812345678 matches; 12812345678 fails on the second digit; 1381234567 fails with ten
        // digits.
        return matches("^1[3-9]\\d{9}$",charSequence);
    }

    public static boolean matches(String pattern,CharSequence charSequence){
        return charSequence != null && charSequence.length() > 0 && Pattern.matches(pattern,charSequence);
    }
}
