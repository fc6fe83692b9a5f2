package com.hhl.gridpagersnaphelper.transform;

/**
 * Stand-in for the grid pager library's two-row transform (pages of two rows of column items).
 */
public class TwoRowDataTransform<T> extends AbsRowDataTransform<T> {
    public TwoRowDataTransform(int column) {
        super(2, column);
    }
}
