package com.landatro.doctormrb.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.ui.flash.FlashActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test steps the services screens share: a doctor logged in through the login screen, taps by text. */
public final class ServiceRun {

    private ServiceRun() {
    }

    /** Logs the seed doctor in through the login screen and returns the screen the start lands on. */
    public static Activity home(AppRun run) {
        Activity login = run.follow(run.launch(FlashActivity.class, new Intent()));
        AppRun.type(login, R.id.edit_phone, "13800000001");
        AppRun.type(login, R.id.edit_pwd, "123456");
        login.findViewById(R.id.login_btn).performClick();
        return run.follow(login);
    }

    /** The first visible view showing exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view showing this text, or the nearest of its parents that takes clicks. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Scrolls the list until a row shows this text, and returns that row. */
    public static View row(AppRun run, RecyclerView list, String text) {
        View row = rowOrNull(run, list, text);
        if (row == null) throw new AssertionError("no row shows " + text);
        return row;
    }

    /** The row of the list (laid out afresh) that shows this text, or null. */
    public static View rowOrNull(AppRun run, RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            run.idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            for (int c = 0; c < list.getChildCount(); c++) {
                if (find(list.getChildAt(c), text) != null) return list.getChildAt(c);
            }
        }
        return null;
    }

    /** Scrolls to the end of the list and lets it settle, as a fling to the bottom does. */
    public static void scrollToEnd(AppRun run, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        run.idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Picks the entry with this text in the list of the popup window shown last. */
    public static void choose(String entry) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) throw new AssertionError("no popup shows");
        ListView list = firstList(popup.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (find(item, entry) != null) {
                list.performItemClick(item, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("the popup has no entry " + entry);
    }

    private static ListView firstList(View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = firstList(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the button with this text on the dialog shown last. */
    public static void confirm(String button) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }
}
