/*
 * Test steps shared by the services screens. rowOrNull finds a row by visiting every adapter
 * position, because a RecyclerView only holds views for the rows it has laid out, and row wraps it
 * to fail with the missing text. scrollToEnd reproduces the settled scroll that load-more lists
 * react to, and confirm taps a button on the latest dialog.
 */
package com.landatro.doctormrb.services;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landatro.doctormrb.AppRun;

/** Test steps the services screens share: rows of their lists and dialogs. */
public final class ServiceRun {

    private ServiceRun() {
    }

    /** Scrolls the list until a row shows this text, and returns that row. */
    public static View row(AppRun run, RecyclerView list, String text) {
        View row = rowOrNull(run, list, text);
        if (row == null) throw new AssertionError("no row shows " + text);
        return row;
    }

    /** The row of the list (laid out afresh) that shows this text, or null. */
    public static View rowOrNull(AppRun run, RecyclerView list, String text) {
        // An empty adapter skips the loop and returns null; otherwise each position is scrolled
        // into view, so rows far down the list can be matched too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            run.idle();
            // Laying out after the idle makes the scroll take effect, so the children read below
            // are the rows now on screen.
            AppRun.layout(list);
            for (int c = 0; c < list.getChildCount(); c++) {
                // The whole row view is returned, not the matched text view, so callers can tap
                // buttons inside it.
                if (AppRun.find(list.getChildAt(c), text) != null) return list.getChildAt(c);
            }
        }
        return null;
    }

    /** Scrolls to the end of the list and lets it settle, as a fling to the bottom does. */
    public static void scrollToEnd(AppRun run, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        run.idle();
        // scrollToPosition does not change the scroll state, so the list's idle hook is called
        // directly to run its end-of-list handling.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Taps the button with this text on the dialog shown last. */
    public static void confirm(String button) {
        // Looks inside the window's decor view, because dialog buttons are not part of any
        // activity's layout.
        AppRun.tap(AppRun.dialog().getWindow().getDecorView(), button);
    }
}
