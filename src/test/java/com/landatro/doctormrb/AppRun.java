/*
 * Drives the app end to end inside a Robolectric test. The constructor resets process-wide state,
 * starts the replacement server and points the app's base-URL and notice settings at it, so every
 * request the screens send reaches that server. Tests move through screens with launch, next,
 * follow and awaitNext, which turn the intents the app fired into started activities. Each
 * launched controller is kept so that finishAll can destroy it when the test ends. Waiting is done
 * by idling the main looper and sleeping briefly in turns, because background requests post their
 * results back to that looper. The static helpers read and tap views by the text they show, let
 * animations settle, and write screenshots.
 */
package com.landatro.doctormrb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.dorredor.baseframe.utils.DiskCache;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.ui.flash.FlashActivity;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Server;

/**
 * Runs the program the way a user does under Robolectric: the replacement server on a loopback
 * port with the base-URL setting pointing at it, activities started from the intents the app
 * fires, the main looper idled while background requests finish. A test holds it as a JUnit rule
 * ({@code @Rule public final AppRun run = new AppRun();}), which stops it after the test.
 */
public final class AppRun implements TestRule {

    /**
     * The server every run talks to. Tests use its store through this field to seed data or check
     * it. It is started on a free port in the constructor and stopped in stop().
     */
    public final Server server;

    /**
     * Order matters here: the stores and settings are reset before the server starts, and the
     * server must be running before its URL can be written into the base-URL setting.
     */
    public AppRun() {
        // Statics outlive a test in one Robolectric sandbox: start every run from an empty store,
        // as the app's logout leaves it.
        SpUtils.getDefault().clear2();
        // The disk cache is cleared along with the preferences, so no value cached by an earlier
        // test reaches this one.
        DiskCache.getInstance().clear();
        // The IM stand-in's login, too, outlives a test: start signed out.
        com.tencent.imsdk.v2.V2TIMManager.getInstance().logout(null);
        // A debounced tap is enabled again by a post that a test's end drops with the looper.
        try {
            // The flag is a static field, so setting it by reflection with a null receiver enables
            // taps again for the whole process. If the field is missing, building the rule fails
            // instead of leaving taps blocked.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A phone has its storage mounted (app.storage.AppPaths otherwise falls back to a fixed
        // /data/data path, which on the test host is outside the sandbox).
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Bound services (the floating call windows) are created and bound as on a device.
        System.setProperty("robolectric.bindRealServices", "true");
        // Port 0 lets the server take any free port, so tests never clash over a fixed one. The
        // URLs read next carry the port it chose.
        server = Server.start(0);
        // This is written only once the server is up, because the URL holds its port.
        // MainApplicationTest later rewrites this same setting to aim at a closed port.
        System.setProperty(ApiEndpoints.BASE_URL_SETTING, server.url());
        System.setProperty("doctorapi.notice_url", server.noticeUrl());
    }

    /**
     * Wraps the test so that stop() runs whether the test passes, fails or throws. An exception
     * thrown by stop() itself would replace the test's own failure.
     */
    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    base.evaluate();
                } finally {
                    stop();
                }
            }
        };
    }

    /**
     * The screens are destroyed first, while the server still answers. Only then is the server
     * stopped.
     */
    public void stop() {
        // Butter Knife lets the next click through only once the main looper has run again; the
        // screens of this run leave the process-wide buses before the next test.
        finishAll();
        server.stop();
    }

    /** Starts an activity as the system would (created, started, resumed, visible). */
    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        // The controller is recorded before setup() runs, so a screen whose setup throws is still
        // torn down by finishAll.
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        launched.add(controller);
        T activity = controller.setup().get();
        // Idling here runs whatever the screen posted while it was created, before the caller gets
        // the activity.
        idle();
        return activity;
    }

    /**
     * Controllers in the order they were started. finishAll walks the list backwards and then
     * empties it.
     */
    private final List<org.robolectric.android.controller.ActivityController<?>> launched = new ArrayList<>();

    /**
     * Destroys the activities this run started, newest first, so that none stays registered on
     * process-wide buses (EventBus, IM listeners) into the next test.
     */
    public void finishAll() {
        for (int i = launched.size() - 1; i >= 0; i--) {
            // A screen that fails to pause, stop or destroy is only logged. The rest are still
            // torn down, and the test's own result is kept.
            try {
                launched.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                System.out.println("finishAll: " + e);
            }
        }
        // The list is cleared so that a second call, from a test and then from stop(), does not
        // tear down the same controllers twice.
        launched.clear();
        idle();
    }

    /** Starts the activity of the next intent the app fired, or returns null when there is none. */
    public Activity next() {
        // getNextStartedActivity removes the intent it returns, so each fired intent is started at
        // most once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent != null && intent.getComponent() == null) {
            // An implicit intent goes to the activity whose manifest filter matches it.
            intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        }
        // An implicit intent that no manifest filter matches also ends up here with no component,
        // so it is dropped and null is returned.
        if (intent == null || intent.getComponent() == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The class is loaded by the component's name, so the activity started is exactly the
            // one the app asked for. launch also records it for finishAll.
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows started activities from the given one until the app stops starting new ones. */
    public Activity follow(Activity from) {
        Activity current = from;
        // Each newly started activity replaces current. The loop ends once waitNext gives up, so
        // the result is the last screen reached, or from itself when nothing was started.
        for (Activity n; (n = waitNext()) != null; ) current = n;
        return current;
    }

    private Activity waitNext() {
        // Three seconds with no new intent count as the app having settled. A longer chain is
        // still followed, as long as each step arrives within that window.
        long end = System.currentTimeMillis() + 3000;
        Activity n;
        while ((n = next()) == null && System.currentTimeMillis() < end) pause();
        return n;
    }

    /** Starts the app from its launcher and follows it to the screen it lands on. */
    public Activity start() {
        // An empty intent is enough for the launcher screen. With an empty store, follow then
        // reaches the login screen, as StartTest checks.
        return follow(launch(FlashActivity.class, new Intent()));
    }

    /** Starts the app and logs in on the login screen (seed password); returns the screen reached. */
    public Activity login(String mobile) {
        return login(start(), mobile);
    }

    /** Logs in on this login screen with the mobile and the seed password; returns the screen reached. */
    public Activity login(Activity loginScreen, String mobile) {
        type(loginScreen, R.id.edit_phone, mobile);
        type(loginScreen, R.id.edit_pwd, "123456");
        idle(); // Butter Knife takes one click per looper turn
        loginScreen.findViewById(R.id.login_btn).performClick();
        // Following starts from the login screen, so if login starts nothing, the login screen
        // itself is returned.
        return follow(loginScreen);
    }

    /** Waits until the app starts an activity, and starts it. */
    public Activity awaitNext() {
        // The one-element array lets the lambda hand the started activity back out. Unlike next,
        // this fails after ten seconds when nothing is started.
        Activity[] started = new Activity[1];
        waitFor(() -> (started[0] = next()) != null);
        return started[0];
    }

    /** Waits until the app fires an activity intent, and returns it (not started). */
    public Intent awaitStarted() {
        // peek leaves the intent in place, so the started() call below removes exactly the intent
        // that was waited for.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return started();
    }

    /** The next activity intent the app fired (not started), or null. */
    public static Intent started() {
        // This removes the intent from the queue, so tests also call it just to discard intents
        // they do not want next() to start later.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The dialog shown last, while it is showing, or null. */
    public static Dialog dialog() {
        // Only the most recent dialog is looked at. An earlier dialog still showing beneath it is
        // not reported.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Idles the main looper until the condition holds (background requests post back to it). */
    public void waitFor(BooleanSupplier done) {
        // Ten seconds is the upper bound. Each turn idles, sleeps 20 ms and idles again, so the
        // condition is checked roughly every 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            pause();
        }
    }

    /**
     * Runs every task on the main looper that is due now. It does not move the looper's clock
     * forward, so delayed posts wait for settle.
     */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pause() {
        // The sleep gives background threads real time to finish and post their results. Idling
        // before and after runs both what was already queued and what they posted.
        idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so that the caller of the waiting loop can still see it.
            Thread.currentThread().interrupt();
        }
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Lets the main looper's clock run on a second, drawing a frame of every window each 200 ms, so
     * layout passes, animations (pager scrolls, drawers) and delayed posts complete as on a device.
     */
    public static void settle() {
        // Five steps of 200 ms make one second of looper time.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            for (View root : windows()) {
                // A window that has not been laid out yet has zero size, and a bitmap cannot be
                // created with a zero dimension, so that window is skipped.
                if (root.getWidth() > 0 && root.getHeight() > 0) {
                    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                }
            }
        }
    }

    /** Every window's root view, oldest first (the activities, then dialogs and popups). */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            // WindowManagerGlobal is not public API, so it is reached by reflection. The list is
            // copied, so later changes to the windows do not alter what the caller iterates over.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            return new ArrayList<>((List<View>) global.getMethod("getWindowViews").invoke(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lays the view out on a 720x1280 screen (lists bind the rows that fit). */
    public static void layout(View view) {
        // Both specs are EXACTLY, so the view takes the full 720 by 1280 whatever its own layout
        // parameters ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /** The first visible view under root that shows exactly this text, or null. */
    public static TextView find(View root, String text) {
        // A hidden or gone view hides its whole subtree, so the search does not go below it.
        if (root.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares against any CharSequence, including spanned text. The match must
        // be the whole text, not part of it.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view under root (root included) of this type, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        // Unlike find, this does not check visibility, so a hidden view of the type can be
        // returned.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing this text under root (or its nearest ancestor that takes taps). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        // The failure lists every visible text under root, to show what the screen offered
        // instead.
        if (view == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        click(view);
    }

    /**
     * Clicks the view, or its nearest ancestor that takes clicks, once the main looper has run what
     * earlier clicks posted (Butter Knife takes one click per looper turn); then runs the looper.
     */
    public static void click(View view) {
        // Climbs while the view has neither a listener nor is clickable. At the topmost View
        // parent it stops, and that view is clicked even if it takes no clicks.
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // Idling first runs what an earlier click posted, which lets Butter Knife accept taps
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Every text shown on the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Every text shown under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Hidden subtrees are skipped as in find, and empty texts are left out, so the list holds
        // only text a user could read.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Prints the screen (activity and visible texts) and writes target/NAME.png. */
    public static void show(Activity activity, String name) throws Exception {
        System.out.println("SCREEN " + activity.getClass().getName() + " " + texts(activity));
        draw(activity.getWindow().getDecorView(), name);
    }

    /** Prints a dialog (class and visible texts) and writes target/NAME.png of its window. */
    public static void show(android.app.Dialog dialog, String name) throws Exception {
        System.out.println("DIALOG " + dialog.getClass().getName() + " " + texts(dialog.getWindow().getDecorView()));
        draw(dialog.getWindow().getDecorView(), name);
    }

    private static void draw(View decor, String name) throws Exception {
        // Laid out first so that the decor fills the 720x1280 bitmap it is drawn into.
        layout(decor);
        Bitmap bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        // The basedir property is used when it is set; otherwise the working directory is used.
        // mkdirs creates target/ when it is missing.
        File out = new File(System.getProperty("basedir", "."), "target/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("SCREENSHOT " + out);
    }
}
