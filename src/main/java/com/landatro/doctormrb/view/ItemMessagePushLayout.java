/*
 * FrameLayout that holds at most one RecyclerView, supplied from outside and sized to fill it.
 */
package com.landatro.doctormrb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The home screen's push-message area: it shows the list it is handed, replacing the previous
 * one.
 */
public class ItemMessagePushLayout extends FrameLayout {

    public ItemMessagePushLayout(Context context) {
        super(context);
    }

    public ItemMessagePushLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        // Removing every child first means a second call replaces the old list rather than
        // stacking a new one over it. The list passed in must not already have a parent, or
        // addView throws.
        removeAllViews();
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
