/*
 * Builds an ItemDecoration that reserves height px under each item. It paints that gap as a solid
 * rectangle of one colour, spanning the list's width between its left and right padding.
 */
package com.landatro.doctormrb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List dividers.
 */
public final class RecyclerDividers {

    private RecyclerDividers() {
    }

    /** A divider of the given colour and height in px below every item of a vertical list. */
    public static RecyclerView.ItemDecoration createDivider(Context context, final int color, final int height) {
        final Paint paint = new Paint();
        paint.setColor(color);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets the gap, the last one included, so the list also ends with a
                // divider. A height of 0 adds no space and draws nothing visible.
                outRect.set(0, 0, 0, height);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    // Only attached children are painted. Each rectangle starts at the child's
                    // bottom edge: a child ending at y=120 with height 2 fills 120 to 122.
                    int top = child.getBottom();
                    c.drawRect(left, top, right, top + height, paint);
                }
            }
        };
    }
}
