/*
 * Logs a test user in to reach Home, waits for the IM login, then calls
 * NotificationHelper.showNotification with a title, a text and a JSON extra carrying serviceCode
 * 10012. The effects are read through Robolectric shadows: the notification posted under id 1 and
 * the intent inside its PendingIntent, the module key left in SpUtils, and the banner view added
 * to the window manager. A synthetic touch on the banner must then start the same screen as the
 * notification.
 */
package com.landatro.doctormrb.untils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.rongcloud.main.CaseDiscussionActivity;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * In-app notice of a new IM message (A6): the notification, and for a message carrying a service
 * code, the header banner; both open that service's screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationHelperTest {

    @Rule
    public final AppRun run = new AppRun();

    /**
     * Confirms the dialog on the start screen, logs in as 13800000001 and checks that Home opened.
     * It returns only once V2TIMManager reports V2TIM_STATUS_LOGINED, so each test begins with the
     * IM session logged in.
     */
    private Activity home() {
        Activity login = run.start();
        AppRun.dialog().findViewById(R.id.ensure).performClick(); // the privacy agreement
        Activity home = run.login(login, "13800000001");
        assertEquals(HomeActivity.class, home.getClass());
        run.waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        return home;
    }

    private static Notification notification(Context context) {
        // Reads the notification posted under id 1 from the shadow NotificationManager, so the
        // assertion below relies on the helper having used that id.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private static Intent target(Notification n) {
        // Returns the Intent saved in the notification's content PendingIntent, which is what
        // tapping the notification would start.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void serviceCodeOpensItsScreenFromNotificationAndBanner() throws Exception {
        Activity home = home();
        NotificationHelper.showNotification(home, "病例讨论", "王医生邀请您加入讨论",
                "{\"serviceCode\":\"10012\",\"hospitalNo\":\"400686312\"}");
        run.idle();

        assertEquals(CaseDiscussionActivity.class.getName(), target(notification(home)).getComponent().getClassName());
        assertEquals("servemodule_case_disscuss", SpUtils.getDefault().getString("servemodule"));

        // Scans every view added through the window manager for one that contains
        // header_toast_title. If several match, the last one wins; if none matches, banner stays
        // null and the assertion fails.
        ShadowWindowManagerImpl windows = Shadow.extract(home.getSystemService(Context.WINDOW_SERVICE));
        View banner = null;
        for (View v : windows.getViews()) {
            if (v.findViewById(R.id.header_toast_title) != null) banner = v;
        }
        assertNotNull(banner);
        assertEquals("病例讨论", ((TextView) banner.findViewById(R.id.header_toast_title)).getText().toString());
        assertEquals("王医生邀请您加入讨论", ((TextView) banner.findViewById(R.id.header_toast_name)).getText().toString());

        View toast = ((android.view.ViewGroup) banner).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Sends a down at (20,20) and an up 50 ms later at (22,21), a short press that moves 2 and
        // 1 pixels, to the banner's first child. The started activity is then read from the
        // application's shadow.
        toast.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        toast.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 22, 21, 0));
        Intent opened = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(CaseDiscussionActivity.class.getName(), opened.getComponent().getClassName());
    }
}
