package com.hhl.gridpagersnaphelper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Stand-in for the grid pager library's snap helper: a horizontally scrolling grid of row x column
 * cells per page comes to rest on whole pages (one page = the RecyclerView's width).
 */
public class GridPagerSnapHelper extends SnapHelper {

    private int row = 1;
    private int column = 1;

    public GridPagerSnapHelper setRow(int row) {
        this.row = Math.max(1, row);
        return this;
    }

    public GridPagerSnapHelper setColumn(int column) {
        this.column = Math.max(1, column);
        return this;
    }

    private int pageWidth(RecyclerView.LayoutManager lm) {
        return lm.getWidth();
    }

    private int scrollOffset(RecyclerView.LayoutManager lm) {
        View first = lm.getChildCount() > 0 ? lm.getChildAt(0) : null;
        if (first == null) return 0;
        int position = lm.getPosition(first);
        int columnIndex = position / row;
        int cellWidth = pageWidth(lm) / column;
        return columnIndex * cellWidth - lm.getDecoratedLeft(first);
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager lm, @NonNull View targetView) {
        int width = pageWidth(lm);
        int[] out = new int[2];
        if (width <= 0) return out;
        int target = (lm.getPosition(targetView) / (row * column)) * width;
        out[0] = target - scrollOffset(lm);
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        int width = pageWidth(lm);
        if (width <= 0 || lm.getChildCount() == 0) return null;
        int page = Math.round(scrollOffset(lm) / (float) width);
        int position = page * row * column;
        View view = lm.findViewByPosition(position);
        return view != null ? view : lm.getChildAt(0);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager lm, int velocityX, int velocityY) {
        int width = pageWidth(lm);
        if (width <= 0 || lm.getItemCount() == 0) return RecyclerView.NO_POSITION;
        int pageSize = row * column;
        int page = scrollOffset(lm) / width;
        if (velocityX > 0) page++;
        int lastPage = (lm.getItemCount() - 1) / pageSize;
        page = Math.max(0, Math.min(page, lastPage));
        return page * pageSize;
    }
}
