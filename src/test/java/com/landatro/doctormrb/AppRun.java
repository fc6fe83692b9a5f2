package com.landatro.doctormrb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorredor.baseframe.utils.DiskCache;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.common.request.ApiEndpoints;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Server;

/**
 * Runs the program the way a user does under Robolectric: the replacement server on a loopback
 * port with the base-URL setting pointing at it, activities started from the intents the app
 * fires, the main looper idled while background requests finish.
 */
public final class AppRun {

    public final Server server;

    public AppRun() {
        // Statics outlive a test in one Robolectric sandbox: start every run from an empty store,
        // as the app's logout leaves it.
        SpUtils.getDefault().clear2();
        DiskCache.getInstance().clear();
        // A debounced tap is enabled again by a post that a test's end drops with the looper.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A phone has its storage mounted (app.storage.AppPaths otherwise falls back to a fixed
        // /data/data path, which on the test host is outside the sandbox).
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        server = Server.start(0);
        System.setProperty(ApiEndpoints.BASE_URL_SETTING, server.url());
        System.setProperty("doctorapi.notice_url", server.noticeUrl());
    }

    public void stop() {
        // Butter Knife lets the next click through only once the main looper has run again; the
        // screens of this run leave the process-wide buses before the next test.
        finishAll();
        server.stop();
    }

    /** Starts an activity as the system would (created, started, resumed, visible). */
    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        launched.add(controller);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    private final List<org.robolectric.android.controller.ActivityController<?>> launched = new ArrayList<>();

    /**
     * Destroys the activities this run started, newest first, so that none stays registered on
     * process-wide buses (EventBus, IM listeners) into the next test.
     */
    public void finishAll() {
        for (int i = launched.size() - 1; i >= 0; i--) {
            try {
                launched.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                System.out.println("finishAll: " + e);
            }
        }
        launched.clear();
        idle();
    }

    /** Starts the activity of the next intent the app fired, or returns null when there is none. */
    public Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent != null && intent.getComponent() == null) {
            // An implicit intent goes to the activity whose manifest filter matches it.
            intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        }
        if (intent == null || intent.getComponent() == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows started activities from the given one until the app stops starting new ones. */
    public Activity follow(Activity from) {
        Activity current = from;
        for (Activity n; (n = waitNext()) != null; ) current = n;
        return current;
    }

    private Activity waitNext() {
        long end = System.currentTimeMillis() + 3000;
        Activity n;
        while ((n = next()) == null && System.currentTimeMillis() < end) pause();
        return n;
    }

    /** Idles the main looper until the condition holds (background requests post back to it). */
    public void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            pause();
        }
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pause() {
        idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Every text shown on the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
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
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        System.out.println("DIALOG " + dialog.getClass().getName() + " " + out);
        draw(dialog.getWindow().getDecorView(), name);
    }

    private static void draw(View decor, String name) throws Exception {
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        Bitmap bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File(System.getProperty("basedir", "."), "target/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("SCREENSHOT " + out);
    }
}
