package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for XRecyclerView's pull-to-refresh header: holds the "last refreshed" time line, which
 * callers may show or hide.
 */
public class ArrowRefreshHeader extends LinearLayout {
    private final TextView timeView;

    public ArrowRefreshHeader(Context context) {
        super(context);
        timeView = new TextView(context);
        timeView.setVisibility(GONE);
        addView(timeView);
    }

    public void setRefreshTimeVisible(boolean show) {
        timeView.setVisibility(show ? VISIBLE : GONE);
    }

    /** Notes the time of the last finished refresh. */
    void refreshed() {
        timeView.setText(new java.text.SimpleDateFormat("HH:mm", java.util.Locale.CHINA).format(new java.util.Date()));
    }
}
