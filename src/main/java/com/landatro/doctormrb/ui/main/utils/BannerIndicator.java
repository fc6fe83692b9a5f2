/*
 * Custom view that draws a row of filled dots, one per banner page, centered both horizontally and
 * vertically. The dot at position is painted in the active color and the rest in the inactive
 * color. Colors, radius and spacing come from styled attributes, with defaults of red, black, 10
 * and 20. Callers set number before the first draw, because setNumber does not redraw while
 * setPosition calls invalidate.
 */
package com.landatro.doctormrb.ui.main.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.landatro.doctormrb.ResourceIds;

public class BannerIndicator extends View {

    private int activeColor;//选中颜色
    private int inactiveColor;//未选中颜色
    private float radius;//圆半径
    private float spacing;//间距
    private int number;
    private int position = 0;
    private Paint paint = new Paint();

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Attributes are read by index into the ResourceIds.BannerIndicator array: 0 is radius, 1
        // active color, 2 spacing and 3 inactive color, so that array's order must match.
        TypedArray array = context.obtainStyledAttributes(attrs, ResourceIds.BannerIndicator);
        activeColor = array.getColor(1, Color.RED);
        inactiveColor = array.getColor(3, Color.BLACK);
        radius = array.getDimension(0, 10);
        spacing = array.getDimension(2, 20);
        array.recycle();
    }

    /**
     * 绘制轮播图的小圆点
     */
    @SuppressLint("NewApi")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float one = getWidth() / 2;
        // Total row width. With number 3, radius 10 and spacing 20 it is 2*10*3 + 20*2 = 100, so
        // on a 300 px wide view the row starts at 150 - 50 = 100.
        float three = radius * 2 * number + spacing * (number - 1);
        float start = one - three / 2;

        canvas.save();
        for (int i = 0; i < number; i++) {
            if (i == position) {
                paint.setColor(activeColor);
                // The center of dot i is start plus radius times (1 + 2i) plus i spacings.
                // Continuing the example, dot 1 sits at 100 + 30 + 20 = 150, the view's center.
                canvas.drawCircle(start + radius * (1 + 2 * i) + i * spacing, getHeight() / 2, radius, paint);
            } else {
                paint.setColor(inactiveColor);
                canvas.drawCircle(start + radius * (1 + 2 * i) + i * spacing, getHeight() / 2, radius, paint);
            }
        }
        canvas.restore();
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

}
