/*
 * Draws a solid-colour line of fixed thickness between RecyclerView items and reserves matching
 * space for it. getItemOffsets adds spacing pixels below each item (vertical) or to its right
 * (horizontal). onDraw then paints a rectangle of that thickness into the gap just past each
 * visible child, reusing one Rect and one Paint for all draws. The only public way to build it,
 * create, always chooses the vertical orientation.
 */
package com.landatro.mocire.hybird.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义分隔线Item
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    // 分割线宽度，单位px
    private int spacing = 1;
    /**
     * Reused for each divider rectangle instead of allocating one per child on every draw.
     */
    private Rect bounds;
    private Paint paint;
    /**
     * Compared against LinearLayoutManager.VERTICAL; any other value takes the horizontal path in
     * both getItemOffsets and onDraw.
     */
    private int orientation = 0;

    /**
     * 构造函数
     *
     * @param context            上下文
     * @param orientation        布局方向：水平或竖直
     * @param dividerColor       分割线颜色
     * @param width              分割线宽度
     */
    private DividerDecoration(Context context, int orientation, int dividerColor, int width) {
        bounds = new Rect(0, 0, 0, 0);
        paint = new Paint();

        this.orientation = orientation;
        // A zero or negative width keeps the default of 1 px.
        if (width > 0) {
            this.spacing = width;
        }

        paint.setColor(dividerColor);
    }

    /**
     * 为水平方向布局画分隔线（每个子项右侧）
     */
    public void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        int left = 0;
        int right = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts past the child's right margin and spans the parent's padded height;
            // for example a child ending at x=200 with a 10 px right margin and spacing 2 gets a
            // strip from x=210 to x=212.
            left = child.getRight() + params.rightMargin;
            right = left + spacing;
            bounds.set(left, top, right, bottom);
            canvas.drawRect(bounds, paint);
        }
    }

    /**
     * 为竖直方向布局画分隔线（每个子项下方）
     */
    public void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        int top = 0;
        int bottom = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same as the horizontal case turned sideways: the strip begins below the child's
            // bottom margin and runs across the parent's padded width.
            top = child.getBottom() + params.bottomMargin;
            bottom = top + spacing;
            bounds.set(left, top, right, bottom);
            canvas.drawRect(bounds, paint);
        }
    }

    /**
     * 设置分隔线的宽、高，即矩形的上下左右偏移。
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int childAdapterPosition  = parent.getChildLayoutPosition(view);
        final int childCount = state.getItemCount();

        if (orientation == LinearLayoutManager.VERTICAL) {
            // The last position gets no offset, so the list ends without trailing space; with 5
            // items, positions 0 to 3 get spacing below and position 4 gets none.
            if (childAdapterPosition != (childCount - 1)) {
                outRect.set(0, 0, 0, spacing);
            }
        } else {
            // Horizontal lists reserve space after every item, the last one included.
            outRect.set(0, 0, spacing, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // This branch matches the one in getItemOffsets, so the lines are painted into the space
        // reserved there.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVerticalDividers(c, parent);
        } else {
            drawHorizontalDividers(c, parent);
        }
    }

    public static DividerDecoration create(Context context, int dividerColor, int width) {
        // Orientation is fixed to vertical; this constant has the same value as
        // LinearLayoutManager.VERTICAL, which the other methods test.
        return new DividerDecoration(context, DividerItemDecoration.VERTICAL, dividerColor, width);
    }
}
