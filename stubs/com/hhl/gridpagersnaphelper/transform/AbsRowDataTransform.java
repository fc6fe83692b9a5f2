package com.hhl.gridpagersnaphelper.transform;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the grid pager library's data transform: a horizontal GridLayoutManager fills each
 * column top to bottom, so to show a page row by row (items 0..column-1 on the first row) the list is
 * reordered page by page into column order, and the last page is filled up with nulls.
 */
public abstract class AbsRowDataTransform<T> {

    private final int rows;
    private final int column;

    protected AbsRowDataTransform(int rows, int column) {
        this.rows = Math.max(1, rows);
        this.column = Math.max(1, column);
    }

    public List<T> transform(List<T> data) {
        List<T> out = new ArrayList<>();
        if (data == null || data.isEmpty()) {
            return out;
        }
        int pageSize = rows * column;
        int pages = (data.size() + pageSize - 1) / pageSize;
        for (int page = 0; page < pages; page++) {
            int base = page * pageSize;
            for (int c = 0; c < column; c++) {
                for (int r = 0; r < rows; r++) {
                    int index = base + r * column + c;
                    out.add(index < data.size() ? data.get(index) : null);
                }
            }
        }
        return out;
    }
}
