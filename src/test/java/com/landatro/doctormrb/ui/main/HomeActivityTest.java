/*
 * Exercises HomeActivity after a login through the AppRun rule. It covers the bottom tabs chosen
 * by the hospital's settings, re-login from the stored ticket, the unread badge, forced logout
 * from a bus event, back twice to exit, and the patient filter drawer with its date range.
 * relaunch logs in, finishes that home and starts the app again, so the launcher must use the
 * saved ticket. settle advances the main looper so the drawer's slide ends before the screen is
 * shown and checked. A fixed screen size keeps layouts the same between runs.
 */
package com.landatro.doctormrb.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import com.JXZLDoctor.hessian.R;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.ui.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.event.EventBus;
import app.event.TaggedValue;

/** C1 main screen (tabs, ticket re-login, unread badge, forced logout, back twice) and C9 filter drawer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeActivityTest {

    @Rule
    public final AppRun run = new AppRun();

    /**
     * The badge view comes from the bottom navigation library and can be absent when there is
     * nothing unread, which is why callers allow null.
     */
    private static View badge(Activity home) {
        return home.findViewById(R.id.bottom_bar).findViewById(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_badge);
    }

    /** Lets the drawer's slide run to its end: time passes, a frame is drawn, its idle callback runs. */
    private void settle(Activity home, String screen) throws Exception {
        // One second covers the drawer's slide; idling alone would not advance the clock.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppRun.show(home, screen);
        run.idle();
    }

    /** Logs in, then starts the app again: the launcher re-logs in with the stored ticket. */
    private Activity relaunch(String mobile) {
        // Finishing the first home leaves the saved ticket as the only link, so the second start
        // has to re-login with it.
        run.login(mobile).finish();
        return run.start();
    }

    @Test
    public void ticketReLoginShowsHomeAndMineWithUnreadBadge() throws Exception {
        Activity home = relaunch("13800000001");
        // The clock moves forward half a second so delayed work after startup runs before the
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        AppRun.show(home, "home-ticket");
        assertEquals(HomeActivity.class, home.getClass());
        // Hospital 100001 has patientModuleFlag "4": no Patients tab.
        List<String> tabs = AppRun.texts(home.findViewById(R.id.bottom_bar));
        // Only the first two tab labels are compared; any later texts in the bar are ignored.
        assertEquals(Arrays.asList("首页", "我的"), tabs.subList(0, 2));
        assertFalse(tabs.contains("患者"));
        assertEquals("长沙示范医院", ((android.widget.TextView) home.findViewById(R.id.tv_home_hospital)).getText().toString());
        // u1001 has unread items in the store, so the badge is visible.
        assertEquals(View.VISIBLE, badge(home).getVisibility());
    }

    @Test
    public void patientsTabShownByHospitalFlagAndNoBadgeWithoutUnread() {
        Activity home = relaunch("13800000005");
        assertEquals(Arrays.asList("首页", "患者", "我的"), AppRun.texts(home.findViewById(R.id.bottom_bar)).subList(0, 3));
        // Either no badge view or a hidden one counts as no badge.
        assertTrue(badge(home) == null || badge(home).getVisibility() != View.VISIBLE);
        // A tab tap warns only when the phone has no connected network.
        ShadowToast.reset();
        AppRun.tap(home.findViewById(R.id.bottom_bar), "患者");
        assertFalse(ShadowToast.showedToast("网络连接失败，请检查网络"));
        // Clearing the active network makes the next tab tap warn, which shows the warning depends
        // on connectivity and not on the tab.
        shadowOf(home.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        AppRun.tap(home.findViewById(R.id.bottom_bar), "我的");
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void busCodesEndTheSession() {
        Activity home = run.login("13800000001");
        // Code 2 is not a logout code, so nothing starts.
        EventBus.getInstance().post(new TaggedValue(2, "other"));
        run.idle();
        assertNull(shadowOf(home).getNextStartedActivity());

        // Code 9 ends the session: LoginActivity starts, is_login becomes 0 and the ticket is
        // blanked.
        EventBus.getInstance().post(new TaggedValue(9, "ticketError"));
        run.idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", SpUtils.getDefault().getString("is_login"));
        assertEquals("", SpUtils.getDefault().getString("ticket"));
    }

    @Test
    public void backTwiceExits() {
        Activity home = run.login("13800000001");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only warns; the second press follows at once and
        // finishes home.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void filterDrawerAppliesTypeAndDaysToPatientsTab() throws Exception {
        Activity home = run.login("13800000005");
        AppRun.tap(home.findViewById(R.id.bottom_bar), "患者");
        run.idle();
        home.findViewById(R.id.ll_sift).performClick();
        settle(home, "home-filter-open");
        DrawerLayout drawer = home.findViewById(R.id.draw_out_frag);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));

        // Tapping 门诊 (outpatient) and 最近30天 (last 30 days) in the flow layouts sets the type and
        // fills in the start date.
        AppRun.tap(home.findViewById(R.id.id_flowlayout_type), "门诊");
        AppRun.tap(home.findViewById(R.id.id_flowlayout_time), "最近30天");
        // The expected dates are computed the same way, as today and 30 days back in yyyyMMdd; for
        // example, a run on the 31st of a 31-day month expects the 1st as the start.
        Calendar day = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String today = f.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, -30);
        String monthAgo = f.format(day.getTime());
        assertEquals(monthAgo, ((android.widget.TextView) home.findViewById(R.id.tv_start_time)).getText().toString());

        // Applying the filter closes the drawer and saves type 0, the start date and the end date
        // to preferences.
        home.findViewById(R.id.tv_select_type).performClick();
        settle(home, "home-filter-applied");
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        assertEquals("0", SpUtils.getDefault().getString("screen_type"));
        assertEquals(monthAgo, SpUtils.getDefault().getString("screen_start_time"));
        assertEquals(today, SpUtils.getDefault().getString("screen_end_time"));
    }

    @Test
    public void customEndDateBeforeStartIsRefused() {
        Activity home = run.login("13800000005");
        home.findViewById(R.id.ll_start_time).performClick();
        DatePickerDialog start = (DatePickerDialog) AppRun.dialog();
        // DatePickerDialog months are zero-based, so 4 is the fifth month and the field shows the
        // 10th of it as yyyyMMdd.
        start.updateDate(2025, 4, 10);
        start.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.idle();
        assertEquals("20250510", ((android.widget.TextView) home.findViewById(R.id.tv_start_time)).getText().toString());

        home.findViewById(R.id.ll_end_time).performClick();
        DatePickerDialog end = (DatePickerDialog) AppRun.dialog();
        // An end day earlier than the chosen start is refused with a toast, and the end field
        // keeps its placeholder.
        end.updateDate(2025, 4, 1);
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.idle();
        assertEquals("结束时间需大于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("自定义结束时间", ((android.widget.TextView) home.findViewById(R.id.tv_end_time)).getText().toString());

        // tv_replace resets the custom range to its placeholder text.
        home.findViewById(R.id.tv_replace).performClick();
        assertEquals("自定义开始时间", ((android.widget.TextView) home.findViewById(R.id.tv_start_time)).getText().toString());
    }
}
