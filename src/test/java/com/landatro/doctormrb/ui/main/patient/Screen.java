package com.landatro.doctormrb.ui.main.patient;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.JXZLDoctor.hessian.R;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.ui.flash.FlashActivity;
import com.landatro.doctormrb.ui.main.HomeActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test-side hands for the main screen's tabs: logs a doctor in through the login screen, and finds
 * and taps what the user sees, in the activity or in the popups and dialogs over it.
 */
public final class Screen {

    private Screen() {
    }

    /** Logs in through the launcher and the login screen; returns the main screen. */
    public static HomeActivity login(AppRun run, String mobile) {
        // ButterKnife's click debouncer is a static flag that a posted task re-enables; a test that
        // ended before that task ran leaves it off for every later test in the sandbox.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Activity login = run.follow(run.launch(FlashActivity.class, new Intent()));
        AppRun.type(login, R.id.edit_phone, mobile);
        AppRun.type(login, R.id.edit_pwd, "123456");
        login.findViewById(R.id.login_btn).performClick();
        return (HomeActivity) run.follow(login);
    }

    /** Taps the bottom tab at the position. */
    public static void tab(HomeActivity home, int position) {
        ((BottomNavigationBar) home.findViewById(R.id.bottom_bar)).selectTab(position);
        settle();
    }

    /** Every window's root view, oldest first (the activity, then dialogs and popups). */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            return new ArrayList<>((List<View>) global.getMethod("getWindowViews").invoke(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The view with exactly this text that is on screen (not on a pager's off-screen page), in the
     * top-most window that has one, or null.
     */
    public static TextView find(String text) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView found = find(roots.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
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
        if (view == null) throw new AssertionError("not on screen: " + text + " " + allTexts());
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    /** Long-presses the text (its nearest long-clickable view) and idles the looper. */
    public static void longTap(String text) {
        View view = find(text);
        if (view == null) throw new AssertionError("not on screen: " + text + " " + allTexts());
        while (!view.isLongClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performLongClick();
        settle();
    }

    /** Waits until the text is shown somewhere. */
    public static void waitText(String text) {
        try {
            waitFor(() -> find(text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("never shown: " + text + " " + allTexts());
        }
    }

    /**
     * Lets the main looper's clock run on a second, drawing frames, so layout passes, animations
     * (pager scrolls, drawers) and delayed posts complete, as they would on a device.
     */
    public static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Drawing a frame is what moves scrollers (a pager's page change) on a device.
            for (View root : windows()) {
                if (root.getWidth() > 0 && root.getHeight() > 0) {
                    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                }
            }
        }
    }

    /** Settles the screen until the condition holds (background requests post back to it). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        settle();
    }

    /** Texts of every window, top-most last. */
    public static List<String> allTexts() {
        List<String> out = new ArrayList<>();
        for (View root : windows()) collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Flings the list to its last row and lets it come to rest. */
    public static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }
}
