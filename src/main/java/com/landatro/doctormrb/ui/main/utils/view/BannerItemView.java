/*
 * Single red indicator pill whose extra length is the animatable rectWidth property, driven by
 * ObjectAnimator through setRectWidth, which redraws on each change. onDraw builds a rounded
 * rectangle the full view height and at least as wide as it is tall, placing the growth according
 * to location. Location 0 grows both ways from the center, 1 grows leftward from the right edge,
 * and 2 grows rightward from the left edge.
 */
package com.landatro.doctormrb.ui.main.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BannerItemView extends View {
    private int location = 0;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private float rectWidth;

    public int getLocation() {
        return location;
    }

    public float getRectWidth() {
        return rectWidth;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    /**
     * ObjectAnimator finds this setter by the property name rectWidth, so renaming it breaks the
     * indicator animation.
     */
    public void setRectWidth(float rectWidth) {
        this.rectWidth = rectWidth;
        invalidate();
    }

    public BannerItemView(Context context) {
        super(context);
        paint.setColor(Color.RED);
    }

    /**
     * Lets the indicator pass its configured location without XML attributes.
     */
    public BannerItemView(Context context, int location) {
        this(context);
        this.location = location;
    }

    public BannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (location) {
            case 0:
                // With width 12, height 4 and rectWidth 4: left = 6 - 2 - 4 = 0 and right = 2 + 6
                // + 4 = 12, filling the view.
                rect.left = (getWidth() / 2) - (getHeight() / 2) - rectWidth;
                rect.right = (getHeight() / 2) + (getWidth() / 2) + rectWidth;
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            case 1:
                rect.left = getWidth() - getHeight() - rectWidth;
                rect.right = getWidth();
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            case 2:
                rect.left = 0;
                rect.right = getHeight() + rectWidth;
                rect.top = 0;
                rect.bottom = getHeight();
                break;
        }
        // A corner radius of half the height makes the ends fully round, so a centered pill with
        // zero rectWidth shows as a circle.
        canvas.drawRoundRect(rect, getHeight() / 2, (getHeight() / 2), paint);
    }
}
