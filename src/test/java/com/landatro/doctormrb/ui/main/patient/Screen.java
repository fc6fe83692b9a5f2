/*
 * Test helpers that find, tap, long-press and wait for on-screen text across all windows AppRun
 * reports, with popups and dialogs taken before the activity beneath them. Lookups match the exact
 * text, skip non-visible subtrees and skip views whose rect is clipped off screen, such as a
 * pager's hidden pages. Every action is followed by AppRun.settle, and waits poll with settle plus
 * short sleeps so background requests can post their results. A failed lookup throws an
 * AssertionError listing every text on screen.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.ui.main.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test-side hands for the main screen's tabs: finds and taps what the user sees, in the activity
 * or in the popups and dialogs over it, letting the screen settle (pagers, drawers) after each step.
 */
public final class Screen {

    private Screen() {
    }

    /** Taps the bottom tab at the position. */
    public static void tab(HomeActivity home, int position) {
        ((BottomNavigationBar) home.findViewById(R.id.bottom_bar)).selectTab(position);
        // Settling lets the pager finish moving to the chosen page.
        AppRun.settle();
    }

    /**
     * The view with exactly this text that is on screen (not on a pager's off-screen page), in the
     * top-most window that has one, or null.
     */
    public static TextView find(String text) {
        List<View> roots = AppRun.windows();
        // Windows are searched from the end of the list, where the top-most one is, so a dialog's
        // text wins over the same text under it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView found = find(roots.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static TextView find(View view, String text) {
        // A non-visible view hides its whole subtree, so the search stops there.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the shown CharSequence by its characters; getGlobalVisibleRect is
        // false for views clipped away, such as a pager's off-screen page.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.getGlobalVisibleRect(new Rect())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text (its nearest clickable view) and settles the screen. */
    public static void tap(String text) {
        click(find(text), text);
    }

    /** Taps the text shown inside the given view. */
    public static void tap(View within, String text) {
        click(find(within, text), text);
    }

    private static void click(View view, String text) {
        // The error lists every text on screen so a failure shows what was there instead.
        if (view == null) throw new AssertionError("not on screen: " + text + " " + allTexts());
        AppRun.click(view);
        AppRun.settle();
    }

    /** Long-presses the text (its nearest long-clickable view) and idles the looper. */
    public static void longTap(String text) {
        View view = find(text);
        if (view == null) throw new AssertionError("not on screen: " + text + " " + allTexts());
        while (!view.isLongClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performLongClick();
        AppRun.settle();
    }

    /** Waits until the text is shown somewhere. */
    public static void waitText(String text) {
        try {
            waitFor(() -> find(text) != null);
        } catch (AssertionError e) {
            // Replaces waitFor's generic timeout message with the text sought and what was on
            // screen.
            throw new AssertionError("never shown: " + text + " " + allTexts());
        }
    }

    /** Settles the screen until the condition holds (background requests post back to it). */
    public static void waitFor(BooleanSupplier done) {
        // The deadline is ten seconds of wall-clock time from the first check.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            AppRun.settle();
            try {
                // The short sleep gives request threads time to post back before the next settle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it; the loop then keeps
                // polling until its deadline.
                Thread.currentThread().interrupt();
            }
        }
        // One more settle after the condition holds, so UI work posted together with the result
        // also runs.
        AppRun.settle();
    }

    /** Texts of every window, top-most last. */
    public static List<String> allTexts() {
        List<String> out = new ArrayList<>();
        for (View root : AppRun.windows()) out.addAll(AppRun.texts(root));
        return out;
    }

    /** Flings the list to its last row and lets it come to rest. */
    public static void scrollToEnd(RecyclerView list) {
        // Targets index count - 1, the last row; settle lets the smooth scroll finish.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.settle();
    }
}
