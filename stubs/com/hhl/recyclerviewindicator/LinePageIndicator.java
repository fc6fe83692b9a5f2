package com.hhl.recyclerviewindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the recyclerviewindicator library's LinePageIndicator: draws one short line per page of
 * a horizontally paged RecyclerView and highlights the page in view. A page is pageColumn columns wide;
 * with a GridLayoutManager each column holds spanCount items.
 */
public class LinePageIndicator extends View {

    private RecyclerView recyclerView;
    private int pageColumn = 1;
    private int currentPage;
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            int width = rv.getWidth();
            if (width > 0) {
                int page = Math.round(rv.computeHorizontalScrollOffset() / (float) width);
                if (page != currentPage) {
                    currentPage = page;
                    invalidate();
                }
            }
        }
    };

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The two colors are fixed here and the given attributes go only to View, unlike the
        // library's indicator, which takes its colors and line sizes from XML attributes.
        selectedPaint.setColor(Color.parseColor("#3F7CF6"));
        normalPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        currentPage = 0;
        recyclerView.addOnScrollListener(scrollListener);
        invalidate();
    }

    public void setPageColumn(int pageColumn) {
        this.pageColumn = Math.max(1, pageColumn);
        invalidate();
    }

    public int getPageCount() {
        if (recyclerView == null || recyclerView.getAdapter() == null) return 0;
        int items = recyclerView.getAdapter().getItemCount();
        int rows = recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount() : 1;
        int columns = (items + rows - 1) / rows;
        return (columns + pageColumn - 1) / pageColumn;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int pages = getPageCount();
        if (pages <= 1) return;
        float lineWidth = getHeight() * 4f;
        float total = lineWidth * pages;
        float left = (getWidth() - total) / 2f;
        for (int i = 0; i < pages; i++) {
            canvas.drawRect(left + i * lineWidth, 0, left + (i + 1) * lineWidth, getHeight(),
                    i == currentPage ? selectedPaint : normalPaint);
        }
    }
}
