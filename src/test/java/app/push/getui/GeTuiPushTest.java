/*
 * Robolectric tests that feed payloads into GeTuiIntentService.onReceiveMessageData the way a tap
 * does. They then check which activity the app ends on and what it writes to SpUtils. The
 * closed-app cases log in, finish every activity, then follow the launch chain. The in-front case
 * fakes the running task list so HomeActivity reads as the top activity, and checks both the RN
 * page for type 86 and the FlashActivity fallback for a type with no mapping.
 */
package app.push.getui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import com.dorredor.baseframe.utils.SpUtils;
import com.igexin.sdk.message.GTTransmitMessage;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.services.netrevisit.NetReVisitActivity;
import com.landatro.doctormrb.ui.flash.FlashActivity;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.landatro.mobilemrb.getui.service.GeTuiIntentService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

/**
 * A5, GeTui channel: the push service hands GeTuiIntentService a tapped push (its payload), and
 * the app opens the screen for the payload type, whether it is running in front or not.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GeTuiPushTest {

    @Rule
    public final AppRun run = new AppRun();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** What the GeTui SDK does when the user taps a push: hands its payload to the intent service. */
    private void tapPush(String payload) {
        // setupService takes a fresh service through its creation lifecycle on every tap, so no
        // service instance carries over between taps.
        GeTuiIntentService service = Robolectric.setupService(GeTuiIntentService.class);
        // The task and message ids are fixed strings. Only the payload, encoded with the platform
        // default charset, affects the assertions.
        service.onReceiveMessageData(app, new GTTransmitMessage("task1", "msg1", payload.getBytes()));
    }

    /** The app's task is in front with this activity on top (a phone lists the app's own tasks). */
    private void inFront(Activity top) {
        // A single task whose top activity is the given one makes the task list report the app in
        // front, with that screen on top.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, top.getClass());
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    @Test
    public void tappedPushOnClosedAppStartsItAndOpensTheScreen() throws Exception {
        // Finishing the logged-in screen and then every other activity leaves nothing running when
        // the push arrives.
        run.login("13800000001").finish();
        run.finishAll();
        tapPush("{\"type\":\"118\",\"title\":\"复诊\"}");
        Activity screen = run.follow(null);
        AppRun.show(screen, "push-getui-closed");
        // The raw payload is stored unchanged under pushMsg, and for type 118 the chain ends on
        // NetReVisitActivity.
        assertEquals("{\"type\":\"118\",\"title\":\"复诊\"}", SpUtils.getDefault().getString("pushMsg"));
        assertEquals(NetReVisitActivity.class, screen.getClass());
    }

    @Test
    public void pointsPushOpensItsRnPageOnlyOnce() throws Exception {
        run.login("13800000001").finish();
        run.finishAll();
        tapPush("{\"type\":\"86\"}");
        // Type 86 ends on ReactNativeActivity, with moduleName stored as Integral_Manage.
        assertEquals(ReactNativeActivity.class, run.follow(null).getClass());
        assertEquals("Integral_Manage", SpUtils.getDefault().getString("moduleName"));
        run.finishAll();

        // The next start of the app lands on the home screen again.
        assertEquals(HomeActivity.class, run.start().getClass());
    }

    @Test
    public void tappedPushInFrontOpensTheRnPageOrTheApp() throws Exception {
        Activity home = run.login("13800000001");
        assertEquals(HomeActivity.class, home.getClass());
        inFront(home);
        // As on a phone, an intent that no activity takes fails.
        shadowOf(app).checkActivities(true);

        tapPush("{\"type\":\"86\"}");
        Activity screen = run.next();
        assertEquals(ReactNativeActivity.class, screen.getClass());
        assertEquals("Integral_Manage", SpUtils.getDefault().getString("moduleName"));
        // The in-front path also sets push_launcher to true.
        assertTrue(SpUtils.getDefault().getBoolean("push_launcher"));

        // An unlisted type opens the app's launch screen.
        tapPush("{\"type\":\"5\"}");
        assertEquals(FlashActivity.class, run.next().getClass());
    }
}
