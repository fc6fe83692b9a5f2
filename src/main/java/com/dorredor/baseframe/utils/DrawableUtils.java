/*
 * Tints a wrapped, mutated copy through DrawableCompat, so the colour does not spread to other
 * drawables that share the same state. Callers must use the returned drawable in place of the
 * input.
 */
package com.dorredor.baseframe.utils;

import android.graphics.drawable.Drawable;

public class DrawableUtils {
    public static Drawable tint(Drawable drawable, int color){
        Drawable result = mutateDrawable(drawable);
        androidx.core.graphics.drawable.DrawableCompat.setTint(result,color);
        return result;
    }

    private static Drawable mutateDrawable(Drawable drawable) {
        return androidx.core.graphics.drawable.DrawableCompat.wrap(drawable).mutate();
    }
}
