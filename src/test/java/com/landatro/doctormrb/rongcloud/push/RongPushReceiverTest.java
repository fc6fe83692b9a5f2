/*
 * Checks how a tapped Rong push notification is routed. A broadcast shaped like the library's
 * click intent reaches RongPushReceiver, which starts the app's entry screen when no task is
 * running. When a task is in front, it opens the screen of the serve module stored in SpUtils, and
 * opens nothing while that value is cleared. The shadow ActivityManager's task list decides
 * whether the receiver sees the app in front, and AppRun.started() returns the intent of the
 * activity started since the last check, or null.
 */
package com.landatro.doctormrb.rongcloud.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.rongcloud.server.SealNotificationReceiver;
import com.landatro.doctormrb.ui.flash.FlashActivity;
import com.landatro.doctormrb.ui.main.HomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import io.rong.push.PushType;
import io.rong.push.notification.PushNotificationMessage;

/**
 * A5, Rong channel: the Rong push library hands RongPushReceiver the tapped notification; the
 * app is started when it has no task, or the screen of the current serve module is opened over
 * the app in front. SealNotificationReceiver only claims the click.
 */
@RunWith(RobolectricTestRunner.class)
public class RongPushReceiverTest {

    @Rule
    public final AppRun run = new AppRun();
    /**
     * Set fresh in setUp from Robolectric's application, so every test sends and reads through the
     * same context.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** What the Rong push library sends when a notification is tapped. */
    private static Intent clicked() {
        // Carries the click action, the push type name and an empty notification message, which is
        // all the receiver is given here.
        return new Intent("io.rong.push.intent.MESSAGE_CLICKED")
                .putExtra("pushType", PushType.RONG.getName())
                .putExtra("message", new PushNotificationMessage());
    }

    @Test
    public void tapOnClosedAppStartsTheApp() {
        // setPackage makes the broadcast explicit to this package, so the receiver gets it without
        // being registered at run time.
        app.sendBroadcast(clicked().setPackage(app.getPackageName()));
        // The broadcast and the activity start are posted to the main looper, so they only take
        // effect after idling.
        run.idle();
        // No task was faked, so the receiver treats the app as closed and starts FlashActivity.
        Intent started = AppRun.started();
        assertEquals(FlashActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tapInFrontOpensTheServeModuleScreen() {
        // Starting the app leaves its first screen open, and that screen becomes the top activity
        // of the faked task below.
        Activity login = run.start();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, login.getClass());
        // With one task whose top is that screen, the receiver's check for a running app succeeds.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        // The start clears the serve module: nothing to open.
        new RongPushReceiver().onReceive(app, clicked());
        assertNull(AppRun.started());

        // With the serve module set to the consult value, the same tap now opens HomeActivity.
        SpUtils.getDefault().putString2("servemodule", "servemodule_consult");
        new RongPushReceiver().onReceive(app, clicked());
        assertEquals(HomeActivity.class.getName(), AppRun.started().getComponent().getClassName());

        SealNotificationReceiver seal = new SealNotificationReceiver();
        // The click callback returns true and the arrival callback false, yet neither starts a
        // screen, as the final null check shows.
        assertTrue(seal.onNotificationMessageClicked(login, PushType.RONG, new PushNotificationMessage()));
        assertFalse(seal.onNotificationMessageArrived(login, PushType.RONG, new PushNotificationMessage()));
        assertNull(AppRun.started());
    }
}
