/*
 * On finger-up, checks whether the x position falls over the start (index 0) or end (index 2)
 * compound drawable, widened by DrawableClickHelper.drawablePadding, and reports a hit to the
 * callback.
 */
package com.dorredor.baseframe.utils;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class DrawableTouchListener implements View.OnTouchListener{
    final DrawableClickHelper owner;
    final DrawableClickHelper.DrawableTouchCallback callback;
    final TextView textView;
    DrawableTouchListener(DrawableClickHelper drawableClickHelper,DrawableClickHelper.DrawableTouchCallback drawableTouchCallback, TextView view){
        this.owner = drawableClickHelper;
        this.callback = drawableTouchCallback;
        this.textView = view;
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP is examined; down and move events return false and go on to the view's
        // own onTouchEvent.
        if ((motionEvent.getAction() == MotionEvent.ACTION_UP) && callback != null) {
            // 下标 0 为左侧图标，2 为右侧图标
            Drawable start = textView.getCompoundDrawables()[0];
            // Example at density 2: a 40 px drawable plus 10 px padding means any up at x <= 50
            // hits the left side, and this check wins if both areas overlap.
            if ((start != null) && (motionEvent.getX() <= start.getBounds().width() + DrawableClickHelper.drawablePadding)) {
                callback.onLeftDrawableClick(view, start);
                return true;
            }

            Drawable end = textView.getCompoundDrawables()[2];
            // Measured from the right edge: with width 300, a 40 px drawable and 10 px padding, x
            // >= 250 hits.
            if ((end != null) && (motionEvent.getX() >= textView.getWidth() - end.getBounds().width() - DrawableClickHelper.drawablePadding)) {
                callback.onRightDrawableClick(view, end);
                return true;
            }
        }

        // Not consumed, so the TextView handles the event as usual.
        return false;
    }
}
