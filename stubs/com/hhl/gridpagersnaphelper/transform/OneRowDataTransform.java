package com.hhl.gridpagersnaphelper.transform;

/**
 * Stand-in for the grid pager library's one-row transform (pages of one row of column items).
 */
public class OneRowDataTransform<T> extends AbsRowDataTransform<T> {
    public OneRowDataTransform(int column) {
        super(1, column);
    }
}
