package com.landatro.doctormrb.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.ui.flash.FlashActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Test helper: reaches the main screen from the program's start, as a user does. */
public final class MainScreens {

    private MainScreens() {
    }

    /** Starts the app, logs in on the login screen and returns the screen it lands on. */
    public static Activity login(AppRun run, String mobile) {
        Activity login = run.follow(run.launch(FlashActivity.class, new Intent()));
        AppRun.type(login, R.id.edit_phone, mobile);
        AppRun.type(login, R.id.edit_pwd, "123456");
        login.findViewById(R.id.login_btn).performClick();
        return run.follow(login);
    }

    /** Logs in, then starts the app again: the launcher re-logs in with the stored ticket. */
    public static Activity relaunch(AppRun run, String mobile) {
        login(run, mobile).finish();
        return run.follow(run.launch(FlashActivity.class, new Intent()));
    }

    /** Waits for the next activity the app starts and returns its intent. */
    public static Intent awaitStart(AppRun run) {
        Intent[] next = new Intent[1];
        run.waitFor(() -> (next[0] = org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The class name an intent starts, or its action when it names none. */
    public static String target(Intent intent) {
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    /** Puts the hospital's service first on the home grid (the grid shows the highest sort first). */
    public static com.alibaba.fastjson.JSONObject first(AppRun run, String serviceCode) {
        com.alibaba.fastjson.JSONObject service = run.server.store().find("services", "serviceCode", serviceCode);
        service.put("sort", "99");
        return service;
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The showing dialog that shows the given text, or null. */
    public static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) return d;
        }
        return null;
    }

    /** Taps the view with the given text under root (or its nearest ancestor that takes taps). */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.hasOnClickListeners() && v != root && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
