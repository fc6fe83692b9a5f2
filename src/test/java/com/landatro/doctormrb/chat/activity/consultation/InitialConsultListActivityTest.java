/*
 * Walks the first-visit path under Robolectric: log in, open the consult list from its Home tile,
 * open one order's chat, then open the patient's earlier orders from that chat and go into one of
 * them. ChatFlow.open taps a visible text and returns the activity that the tap started. The
 * checks cover the screens and one order record in the server's quickOrders store.
 */
package com.landatro.doctormrb.chat.activity.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.chat.activity.ChatFlow;
import com.landatro.doctormrb.chat.activity.InitialConversationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * F4: the first-visit consult list (from its service tile on Home), the first-visit chat it opens,
 * and the patient's earlier first-visit orders (HistoryConsultActivity) from that chat.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InitialConsultListActivityTest {

    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void doctorOpensAFirstVisitChatFromTheListAndItsHistory() throws Exception {
        // The seed's hospital 100001 offers the first-visit consult service (code 10125) on Home.
        Activity list = ChatFlow.open(run, run.login("13800000001"), "首诊咨询");
        assertEquals(InitialConsultListActivity.class, list.getClass());
        // The Home tile passes its target URL through to the list as the targetUrl extra.
        assertEquals("https://www.example.com/breast", list.getIntent().getStringExtra("targetUrl"));
        run.waitFor(() -> AppRun.texts(list).contains("13700000001"));
        assertTrue(AppRun.texts(list).contains("乳腺外科"));

        Activity chat = ChatFlow.open(run, list, "13700000001");
        assertEquals(InitialConversationActivity.class, chat.getClass());
        run.waitFor(() -> AppRun.texts(chat).contains("更多"));
        // The opened row is order QB002, and its stored record has haveBreastConsult set.
        assertTrue(run.server.store().find("quickOrders", "consultBillId", "QB002").getBooleanValue("haveBreastConsult"));
        chat.findViewById(R.id.control_group).performClick();
        AppRun.settle();
        assertTrue(AppRun.texts(chat).contains("乳腺结节复查"));
        ChatFlow.patientSays("puQ0", "QB002", "医生，这是我的B超");
        assertTrue(AppRun.texts(chat).contains("医生，这是我的B超"));
        AppRun.show(chat, "f4-initial-chat");

        // The patient's earlier first-visit orders; a row opens that order's chat.
        chat.findViewById(R.id.sing_iv_record).performClick();
        Activity history = run.awaitNext();
        run.waitFor(() -> AppRun.texts(history).contains("13700000000"));
        // Index 0 is skipped as a header text. Each order then shows four texts: patient label,
        // booking state, order number and creation time, newest first. The next line checks that
        // another patient's orders are left out.
        assertEquals(Arrays.asList("简宁  女  38", "已约号", "13700000001", "2025-05-02 10:00:00",
                "简宁  女  38", "未约号", "13700000000", "2025-05-01 10:00:00"), AppRun.texts(history).subList(1, 9));
        assertFalse(AppRun.texts(history).contains("易安  女  38"));
        Activity other = ChatFlow.open(run, history, "13700000000");
        assertEquals(InitialConversationActivity.class, other.getClass());
        // The other order's chat uses a single space after the name, and the assertion keeps that
        // exact spacing.
        assertTrue(AppRun.texts(other).contains("简宁 女  38"));
    }
}
