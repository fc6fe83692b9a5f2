/*
 * Reads string, drawable, colour and dimension resources through BaseApplication's context, so it
 * works only once that context is available.
 */
package com.dorredor.baseframe.utils;

import android.graphics.drawable.Drawable;

import com.dorredor.baseframe.BaseApplication;

public class ResourceUtils {
    /**
     * 获取strings.xml文件字符串资源
     */
    public static String getString2(int id) {
        return BaseApplication.getContext().getResources().getString(id);
    }

    /**
     * 获取drawable文件图片资源
     */
    public static Drawable getDrawable2(int id) {
        return BaseApplication.getContext().getResources().getDrawable(id);
    }

    /**
     * 获取color/color.xml颜色资源
     */
    public static int getColor2(int id) {
        return BaseApplication.getContext().getResources().getColor(id);
    }

    /**
     * 获取values/dimens.xml像素资源
     */
    public static int getDimension2(int id) {
        // getDimension returns float pixels and the cast truncates, so 10.7 becomes 10.
        return (int)BaseApplication.getContext().getResources().getDimension(id);
    }
}
