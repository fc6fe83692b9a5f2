/*
 * Exercises the net-revisit work list against the fake server's store and the IM message manager.
 * open() follows the Home tile to NetReVisitActivity, and the row helpers find an order's row by
 * the patient text it shows. Tests tap row actions and check both the stored order, read live
 * through order(id), and the list's reaction. Some tests inject IM messages to drive reloads, and
 * because the reloads are separate HTTP calls, waiting for OkGo's dispatcher to drain keeps a late
 * reply from overwriting what a step just changed.
 */
package com.landatro.doctormrb.services.netrevisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.chat.activity.NetRevistConversationActivity;
import com.landatro.doctormrb.services.ServiceRun;
import com.landatro.doctormrb.services.netrevisit.history.HistoryListActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.landatro.doctormrb.ui.login.LoginActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** F9: the net-revisit work list, reached from the Home service launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetReVisitTest {

    @Rule
    public final AppRun run = new AppRun();

    private NetReVisitActivity open() {
        Activity home = run.login("13800000001");
        AppRun.tap(home, "网络复诊");
        Activity screen = run.follow(home);
        assertEquals(NetReVisitActivity.class, screen.getClass());
        return (NetReVisitActivity) screen;
    }

    /**
     * Returns the live stored order, so puts made here change what the server sends on its next
     * answer.
     */
    private JSONObject order(String id) {
        return run.server.store().find("furthOrders", "furthConsultOrderId", id);
    }

    private View row(NetReVisitActivity screen, String patient) {
        return ServiceRun.row(run, screen.findViewById(R.id.schedules), patient);
    }

    private View rowOrNull(NetReVisitActivity screen, String patient) {
        return ServiceRun.rowOrNull(run, screen.findViewById(R.id.schedules), patient);
    }

    @Test
    public void remindAndAcceptChangeTheOrders() throws Exception {
        NetReVisitActivity screen = open();
        AppRun.show(screen, "f9-worklist");
        // The first seeded order waits in the default tab with its to-visit label.
        assertNotNull(AppRun.find(row(screen, "林晨  男  52"), "待就诊"));

        AppRun.tap(row(screen, "林晨  男  52"), "提醒就诊");
        // Reminding sets the stored remindFlag, and the reloaded row then offers a second
        // reminder.
        run.waitFor(() -> "1".equals(order("F001").getString("remindFlag")));
        run.waitFor(() -> AppRun.find(row(screen, "林晨  男  52"), "再次提醒") != null);
        assertEquals("提醒成功！", ShadowToast.getTextOfLatestToast());

        AppRun.tap(row(screen, "叶青  男  52"), "到院就诊");
        // Accepting an arrival visit changes the stored status before the chat is opened.
        run.waitFor(() -> "40".equals(order("F002").getString("status")));
        // An accepted visit opens its chat, and leaves the waiting tab for the 进行中 one.
        Activity chat = run.awaitNext();
        assertEquals(NetRevistConversationActivity.class, chat.getClass());
        AppRun.show(chat, "f9-accepted-chat");
        run.waitFor(() -> rowOrNull(screen, "叶青  男  52") == null);
        screen.findViewById(R.id.tab_ongoing).performClick();
        run.waitFor(() -> rowOrNull(screen, "叶青  男  52") != null);
        assertNotNull(AppRun.find(row(screen, "叶青  男  52"), "就诊中"));
        // The in-progress tab also lists another order already in that state.
        assertNotNull(rowOrNull(screen, "邓超  男  52"));
        // 进行中 also lists the waiting orders, where an arrival order can be taken in.
        assertNotNull(AppRun.find(row(screen, "林晨  男  52"), "到院就诊"));
    }

    @Test
    public void sendBackLeavesTheWaitingList() {
        // F004's status and arrival flag are changed before the list loads, so its row offers
        // send-back.
        order("F004").put("status", "30");
        order("F004").put("arrivalVisitFlg", "2");
        order("F002").remove("arrivalVisitFlg"); // a waiting order that is not an arrival visit
        NetReVisitActivity screen = open();
        // Without the arrival flag, the waiting order's row offers no arrival button.
        assertNull(AppRun.find(row(screen, "叶青  男  52"), "到院就诊"));
        // F004's row is matched by the phone number it shows rather than by a patient name.
        AppRun.tap(row(screen, "13900000004"), "退回");
        run.waitFor(() -> "-540".equals(order("F004").getString("status")));
        run.waitFor(() -> rowOrNull(screen, "13900000004") == null);
        assertEquals("退回成功！", ShadowToast.getTextOfLatestToast());
        // The sent-back order shows again on the finished tab, marked cancelled.
        screen.findViewById(R.id.tab_finish).performClick();
        run.waitFor(() -> rowOrNull(screen, "13900000004") != null);
        assertNotNull(AppRun.find(row(screen, "13900000004"), "已取消"));
    }

    @Test
    public void patientMessageUpdatesRowAndDoctorReplyIsFirstReply() throws Exception {
        NetReVisitActivity screen = open();
        assertNull(AppRun.find(row(screen, "林晨  男  52"), "我已到家，请问药怎么吃"));
        // The third argument ties the injected text to order F001, so that row's last message and
        // unread badge update.
        V2TIMManager.getMessageManager().injectReceivedMessage("puPF01", "林晨", "F001",
                V2TIMManager.getMessageManager().createTextMessage("我已到家，请问药怎么吃"));
        run.waitFor(() -> AppRun.find(row(screen, "林晨  男  52"), "我已到家，请问药怎么吃") != null);
        assertEquals(View.VISIBLE, row(screen, "林晨  男  52").findViewById(R.id.unread_meg_count).getVisibility());

        // A new booking arrives with its tip: the list reloads and shows it.
        JSONObject booked = JSONObject.parseObject(order("F004").toJSONString());
        booked.put("furthConsultOrderId", "F007");
        booked.put("patientName", "贺兰");
        booked.put("medicalInsuranceFlag", "0");
        run.server.store().list("furthOrders").add(booked);
        JSONObject tip = new JSONObject();
        tip.put("tips", "患者已预约");
        tip.put("type", "707");
        V2TIMManager.getMessageManager().injectReceivedMessage("admin", "系统", "F007",
                V2TIMManager.getMessageManager().createCustomMessage(tip.toJSONString().getBytes(StandardCharsets.UTF_8)));
        run.waitFor(() -> rowOrNull(screen, "贺兰  男  52") != null);
        // The tip reloads the list more than once: let every reload come back before the doctor
        // answers, or a late one puts the stored last message back over the answer.
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        run.waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);

        // The doctor opens the chat from the row and answers: the server records the first reply.
        row(screen, "林晨  男  52").findViewById(R.id.main_body).performClick();
        Activity chat = run.next();
        assertEquals(NetRevistConversationActivity.class, chat.getClass());
        // The chat's input box is found as the first EditText in its window.
        EditText input = AppRun.first(chat.getWindow().getDecorView(), EditText.class);
        input.setText("饭后服用，每日两次");
        AppRun.tap(chat, "发送");
        // The first reply sets the stored replyState and also moves the order's status.
        run.waitFor(() -> "1".equals(order("F001").getString("replyState")));
        assertEquals("40", order("F001").getString("status"));
        // The open chat puts the order in progress and starts its clock; the list reloads and the
        // order leaves the waiting tab.
        NetRevistConversationActivity revisit = (NetRevistConversationActivity) chat;
        // The timer field is read directly: it must be shown and its text must start with the
        // visit-time prefix.
        run.waitFor(() -> revisit.timer.isShown() && revisit.timer.getText().toString().startsWith("已就诊："));
        run.waitFor(() -> rowOrNull(screen, "林晨  男  52") == null);
        AppRun.show(chat, "f9-first-reply");

        // A later message is no first reply.
        order("F001").put("replyState", "0");
        input.setText("注意休息");
        AppRun.tap(chat, "发送");
        run.waitFor(() -> AppRun.texts(chat).contains("注意休息"));
        // The message shows in the chat before its server call ends, so the calls must drain
        // before the stored flag can be trusted.
        run.waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        assertEquals("0", order("F001").getString("replyState"));
    }

    @Test
    public void historyButtonListsThePatientsRevisits() throws Exception {
        NetReVisitActivity screen = open();
        // The history button opens the list of this patient's revisits, which holds exactly two
        // rows: one completed and one waiting.
        AppRun.tap(row(screen, "林晨  男  52"), "历史复诊");
        Activity history = run.next();
        assertEquals(HistoryListActivity.class, history.getClass());
        RecyclerView list = history.findViewById(R.id.schedules);
        run.waitFor(() -> ServiceRun.rowOrNull(run, list, "预约就诊时段：2025.06.03 08:00~12:00") != null);
        AppRun.show(history, "f9-history");
        assertNotNull(AppRun.find(ServiceRun.row(run, list, "预约就诊时段：2025.06.03 08:00~12:00"), "已完成"));
        assertNotNull(AppRun.find(ServiceRun.row(run, list, "预约就诊时段：2025.06.10 08:00~12:00"), "待就诊"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void expiredLoginOnRefreshAsksToLogInAgain() {
        NetReVisitActivity screen = open();
        // Every stored session is marked expired, so the next request fails its login check.
        for (Object session : run.server.store().list("sessions")) ((JSONObject) session).put("state", "expired");
        ((XRecyclerView) screen.findViewById(R.id.schedules)).refresh();
        // The login-state dialog appears only after the refresh answer returns, so the test waits
        // for both the dialog and its text.
        run.waitFor(() -> AppRun.dialog() != null && AppRun.find(AppRun.dialog().getWindow().getDecorView(), "登录状态异常") != null);
        ServiceRun.confirm("确定");
        assertEquals(LoginActivity.class, run.next().getClass());
    }
}
