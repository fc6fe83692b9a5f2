/*
 * Makes the left and right compound drawables of a TextView clickable by installing a
 * DrawableTouchListener that reports hits to a callback. The 5 dp padding widens each hit area
 * beyond the drawable's own width.
 */
package com.dorredor.baseframe.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public class DrawableClickHelper {
    public interface DrawableTouchCallback{

        void onLeftDrawableClick(View view, Drawable drawable);

        void onRightDrawableClick(View view, Drawable drawable);
    }


    /**
     * No-op base, so callers can override only the side they need.
     */
    public static class SimpleDrawableTouchCallback implements DrawableTouchCallback{

        @Override
        public void onLeftDrawableClick(View view, Drawable drawable) {

        }

        @Override
        public void onRightDrawableClick(View view, Drawable drawable) {

        }
    }

    private final int startMode = 0;
    private final int endMode = 2;
    /**
     * Converted to pixels once, at class load, and read by DrawableTouchListener.
     */
    static final int drawablePadding = DensityUtils.dp2px(5.0f);

    public DrawableClickHelper(TextView textView,DrawableTouchCallback callback){
        // Replaces any touch listener already set on the view.
        textView.setOnTouchListener(new DrawableTouchListener(this,callback,textView));
    }
}
