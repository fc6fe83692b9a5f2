/*
 * Exercises the consult schedule screen against the fake server's store. open() logs in and
 * follows the Home tile to ConsultActivity. The tests then read rows of the schedules list by
 * their slot text, tap actions inside those rows, confirm dialogs and wait for the store and the
 * list to agree. Several tests change the store after the list has loaded, to show what the server
 * answers and when the screen reloads. The last test also checks that paging, and every reload
 * trigger, starts again from the first page.
 */
package com.landatro.doctormrb.services.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.services.ServiceRun;
import com.landatro.doctormrb.services.consult.schedules.ScheduleDetailActivity;

import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;

import app.model.KeyValue;

import org.greenrobot.eventbus.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** F7: the consult schedule, reached from the Home service launcher by the logged-in doctor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsultScheduleTest {

    @Rule
    public final AppRun run = new AppRun();

    /** Home, tap the text-consult tile, land on the schedule (the seed's account answers type "2"). */
    private ConsultActivity open() {
        Activity home = run.login("13800000001");
        AppRun.tap(home, "图文咨询");
        Activity screen = run.follow(home);
        assertEquals(ConsultActivity.class, screen.getClass());
        return (ConsultActivity) screen;
    }

    /**
     * Both the schedule screen and the slot detail keep their list under the same id, so this
     * helper serves both.
     */
    private RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.schedules);
    }

    @Test
    public void launcherOpensTabsAndSlotDetail() throws Exception {
        ConsultActivity screen = open();
        AppRun.show(screen, "f7-schedule");
        // The upcoming free slot's row carries the not-started label.
        assertNotNull(AppRun.find(ServiceRun.row(run, list(screen), "2025-06-12  08:00-12:00"), "未开始"));

        AppRun.tap(screen, "已完成排班");
        // The tab switch reloads from the server, so the test waits for a completed slot before
        // checking that the upcoming one is gone.
        run.waitFor(() -> ServiceRun.rowOrNull(run, list(screen), "2025-04-04  08:00-12:00") != null);
        assertNotNull(AppRun.find(ServiceRun.row(run, list(screen), "2025-04-01  08:00-12:00"), "已结束"));
        assertNull(ServiceRun.rowOrNull(run, list(screen), "2025-06-12  08:00-12:00"));

        // my_schedule switches back to the upcoming slots, which again need a load before rows can
        // be found.
        screen.findViewById(R.id.my_schedule).performClick();
        run.waitFor(() -> ServiceRun.rowOrNull(run, list(screen), "2025-06-12  08:00-12:00") != null);
        ServiceRun.row(run, list(screen), "2025-06-05  08:00-12:00").performClick();
        Activity detail = run.next();
        AppRun.show(detail, "f7-slot-detail");
        assertEquals(ScheduleDetailActivity.class, detail.getClass());
        // The detail of the booked slot lists its patients' rows and repeats the slot's time.
        run.waitFor(() -> ServiceRun.rowOrNull(run, list(detail), "林晨   男   45") != null);
        assertNotNull(ServiceRun.rowOrNull(run, list(detail), "叶青   男   45"));
        assertTrue(AppRun.texts(detail).contains("2025-06-05  08:00-12:00"));
    }

    @Test
    public void deleteFreeSlotAndStopBookedSlot() throws Exception {
        ConsultActivity screen = open();
        // The delete button sits inside the free slot's row; after confirming, both the row and
        // the stored schedule disappear.
        AppRun.tap(ServiceRun.row(run, list(screen), "2025-06-12  08:00-12:00"), "删除");
        ServiceRun.confirm("确定");
        run.waitFor(() -> ServiceRun.rowOrNull(run, list(screen), "2025-06-12  08:00-12:00") == null);
        assertNull(run.server.store().find("schedules", "scheduleConfigId", "S012"));

        View booked = ServiceRun.row(run, list(screen), "2025-06-05  08:00-12:00");
        // The booked slot offers stop instead of delete, and after confirming, the stored status
        // changes and the row's label becomes the stop label.
        AppRun.tap(booked, "停诊");
        ServiceRun.confirm("确定");
        run.waitFor(() -> "2".equals(run.server.store().find("schedules", "scheduleConfigId", "S005").getString("status")));
        run.waitFor(() -> AppRun.find(ServiceRun.row(run, list(screen), "2025-06-05  08:00-12:00"), "停诊") != null);
        AppRun.show(screen, "f7-after-stop");
    }

    @Test
    public void deleteRefusedOnceBookedKeepsSlot() {
        ConsultActivity screen = open();
        View row = ServiceRun.row(run, list(screen), "2025-06-12  08:00-12:00");
        // A patient books the slot after the list was loaded.
        JSONObject order = new JSONObject();
        order.put("consultBillId", "CB099");
        order.put("scheduleConfigId", "S012");
        order.put("status", "20");
        // The booking is written to the store only, so the loaded row still offers delete while
        // the server now refuses it.
        run.server.store().list("consultOrders").add(order);
        AppRun.tap(row, "删除");
        ServiceRun.confirm("确定");
        // The refusal comes back from an asynchronous request as a toast, so the test waits for
        // one before reading its text.
        run.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该排班已有预约，不能删除", ShadowToast.getTextOfLatestToast());
        assertNotNull(run.server.store().find("schedules", "scheduleConfigId", "S012"));
    }

    @Test
    public void bookingTipReloadsTheSlotCounts() {
        ConsultActivity screen = open();
        // Before the booking exists, the slot's row offers delete.
        assertNotNull(AppRun.find(ServiceRun.row(run, list(screen), "2025-06-12  08:00-12:00"), "删除"));
        JSONObject order = new JSONObject();
        order.put("consultBillId", "CB099");
        order.put("scheduleConfigId", "S012");
        order.put("status", "20");
        run.server.store().list("consultOrders").add(order);
        JSONObject tip = new JSONObject();
        tip.put("tips", "您有新的预约");
        tip.put("type", "743");
        // A custom message with a tip and type is injected as if from the admin account, and the
        // screen reacts by reloading. The row then offers stop and shows a count of one.
        V2TIMManager.getMessageManager().injectReceivedMessage("admin", "系统", "",
                V2TIMManager.getMessageManager().createCustomMessage(tip.toJSONString().getBytes(StandardCharsets.UTF_8)));
        run.waitFor(() -> AppRun.find(ServiceRun.row(run, list(screen), "2025-06-12  08:00-12:00"), "停诊") != null);
        assertNotNull(AppRun.find(ServiceRun.row(run, list(screen), "2025-06-12  08:00-12:00"), "1个"));
    }

    @Test
    public void loadMoreAppendsNextPageUntilLast() {
        for (int day = 13; day <= 20; day++) {
            // Each new slot is a JSON copy of the stored free slot, changed in id and day only, so
            // every other field matches a slot the list already shows.
            JSONObject slot = JSONObject.parseObject(run.server.store().find("schedules", "scheduleConfigId", "S012").toJSONString());
            slot.put("scheduleConfigId", "S1" + day);
            slot.put("scheduleTime", "2025-06-" + day + " 00:00:00");
            slot.put("startTime", "2025-06-" + day + " 08:00:00");
            slot.put("endTime", "2025-06-" + day + " 12:00:00");
            run.server.store().list("schedules").add(slot);
        }
        ConsultActivity screen = open();
        RecyclerView list = list(screen);
        // Together with the seeded upcoming slots, the eight added ones make two pages: 10 rows
        // first, and 16 once the next page is appended.
        assertEquals(10, list.getAdapter().getItemCount());
        ServiceRun.scrollToEnd(run, list);
        run.waitFor(() -> list.getAdapter().getItemCount() == 16);
        // The booked slot is found only after the second page has arrived.
        ServiceRun.row(run, list, "2025-06-05  08:00-12:00");
        ServiceRun.scrollToEnd(run, list);
        // A further scroll to the end finds no next page: a toast says so and nothing is appended.
        assertEquals("没有更多排班了", ShadowToast.getTextOfLatestToast());
        assertFalse(list.getAdapter().getItemCount() > 16);

        // Stopping a slot of page 2 reloads the server's list from page 1, not page 2 again.
        AppRun.tap(ServiceRun.row(run, list, "2025-06-05  08:00-12:00"), "停诊");
        ServiceRun.confirm("确定");
        // Stopping a slot makes the list reload, which drops it back to the 10 rows of page one.
        run.waitFor(() -> list.getAdapter().getItemCount() != 16);
        assertEquals(10, list.getAdapter().getItemCount());

        // So does coming back from a slot's detail, and an order ended from its chat.
        ServiceRun.scrollToEnd(run, list);
        run.waitFor(() -> list.getAdapter().getItemCount() == 16);
        ServiceRun.row(run, list, "2025-06-05  08:00-12:00").performClick();
        // The detail is launched from the captured intent, and its result is handed back with
        // receiveResult, because Robolectric does not deliver it by itself.
        Intent detailScreen = run.awaitStarted();
        Activity detail = run.launch(ScheduleDetailActivity.class, detailScreen);
        detail.findViewById(R.id.ll_back).performClick();
        shadowOf(screen).receiveResult(detailScreen, shadowOf(detail).getResultCode(), null);
        run.waitFor(() -> list.getAdapter().getItemCount() != 16);
        assertEquals(10, list.getAdapter().getItemCount());
        ServiceRun.scrollToEnd(run, list);
        run.waitFor(() -> list.getAdapter().getItemCount() == 16);
        // Posting the END_ORDER event is what an order ended from its chat sends, and it also
        // reloads from page one.
        EventBus.getDefault().post(new KeyValue("END_ORDER", ""));
        run.waitFor(() -> list.getAdapter().getItemCount() != 16);
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
