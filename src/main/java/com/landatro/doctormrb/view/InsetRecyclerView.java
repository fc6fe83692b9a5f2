/*
 * RecyclerView with the code and XML constructors, plus refresh. refresh jumps back to position 0
 * without animating.
 */
package com.landatro.doctormrb.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The home screen's paged service grid.
 */
public class InsetRecyclerView extends RecyclerView {

    public InsetRecyclerView(Context context) {
        super(context);
    }

    public InsetRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Goes back to the first page, for a newly set adapter. */
    public void refresh() {
        scrollToPosition(0);
    }
}
