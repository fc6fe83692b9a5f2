package com.landatro.doctormrb.services.netrevisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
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
import com.landatro.doctormrb.ui.login.LoginActivity;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** F9: the net-revisit work list, reached from the Home service launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetReVisitTest {

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private NetReVisitActivity open() {
        Activity home = ServiceRun.home(run);
        ServiceRun.tap(home, "网络复诊");
        Activity screen = run.follow(home);
        assertEquals(NetReVisitActivity.class, screen.getClass());
        return (NetReVisitActivity) screen;
    }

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
        assertNotNull(ServiceRun.find(row(screen, "林晨  男  52"), "待就诊"));

        ServiceRun.tap(row(screen, "林晨  男  52"), "提醒就诊");
        run.waitFor(() -> "1".equals(order("F001").getString("remindFlag")));
        run.waitFor(() -> ServiceRun.find(row(screen, "林晨  男  52"), "再次提醒") != null);
        assertEquals("提醒成功！", ShadowToast.getTextOfLatestToast());

        ServiceRun.tap(row(screen, "叶青  男  52"), "到院就诊");
        run.waitFor(() -> "40".equals(order("F002").getString("status")));
        run.waitFor(() -> ServiceRun.find(row(screen, "叶青  男  52"), "就诊中") != null);
        // An accepted visit opens its chat.
        Activity chat = run.next();
        assertEquals(NetRevistConversationActivity.class, chat.getClass());
        AppRun.show(chat, "f9-accepted-chat");
    }

    @Test
    public void sendBackLeavesTheWaitingList() {
        order("F004").put("status", "30");
        order("F004").put("arrivalVisitFlg", "2");
        NetReVisitActivity screen = open();
        ServiceRun.tap(row(screen, "13900000004"), "退回");
        run.waitFor(() -> "-540".equals(order("F004").getString("status")));
        run.waitFor(() -> rowOrNull(screen, "13900000004") == null);
        assertEquals("退回成功！", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tab_finish).performClick();
        run.waitFor(() -> rowOrNull(screen, "13900000004") != null);
        assertNotNull(ServiceRun.find(row(screen, "13900000004"), "已取消"));
    }

    @Test
    public void patientMessageUpdatesRowAndDoctorReplyIsFirstReply() throws Exception {
        NetReVisitActivity screen = open();
        assertNull(ServiceRun.find(row(screen, "林晨  男  52"), "我已到家，请问药怎么吃"));
        V2TIMManager.getMessageManager().injectReceivedMessage("puPF01", "林晨", "F001",
                V2TIMManager.getMessageManager().createTextMessage("我已到家，请问药怎么吃"));
        run.waitFor(() -> ServiceRun.find(row(screen, "林晨  男  52"), "我已到家，请问药怎么吃") != null);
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

        // The doctor opens the chat from the row and answers: the server records the first reply.
        row(screen, "林晨  男  52").findViewById(R.id.main_body).performClick();
        Activity chat = run.next();
        assertEquals(NetRevistConversationActivity.class, chat.getClass());
        EditText input = first(chat.getWindow().getDecorView(), EditText.class);
        input.setText("饭后服用，每日两次");
        ServiceRun.tap(chat, "发送");
        run.waitFor(() -> "1".equals(order("F001").getString("replyState")));
        run.waitFor(() -> ServiceRun.find(row(screen, "林晨  男  52"), "饭后服用，每日两次") != null);
        AppRun.show(chat, "f9-first-reply");
    }

    @Test
    public void historyButtonListsThePatientsRevisits() throws Exception {
        NetReVisitActivity screen = open();
        ServiceRun.tap(row(screen, "林晨  男  52"), "历史复诊");
        Activity history = run.next();
        assertEquals(HistoryListActivity.class, history.getClass());
        RecyclerView list = history.findViewById(R.id.schedules);
        run.waitFor(() -> ServiceRun.rowOrNull(run, list, "预约就诊时段：2025.06.03 08:00~12:00") != null);
        AppRun.show(history, "f9-history");
        assertNotNull(ServiceRun.find(ServiceRun.row(run, list, "预约就诊时段：2025.06.03 08:00~12:00"), "已完成"));
        assertNotNull(ServiceRun.find(ServiceRun.row(run, list, "预约就诊时段：2025.06.10 08:00~12:00"), "待就诊"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void expiredLoginOnRefreshAsksToLogInAgain() {
        NetReVisitActivity screen = open();
        for (Object session : run.server.store().list("sessions")) ((JSONObject) session).put("state", "expired");
        ((XRecyclerView) screen.findViewById(R.id.schedules)).refresh();
        run.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ServiceRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "登录状态异常") != null);
        ServiceRun.confirm("确定");
        assertEquals(LoginActivity.class, run.next().getClass());
    }

    /** The chat of the consult in progress (邓超, F003), reached from its row. */
    private Activity chatOfOngoing() {
        NetReVisitActivity screen = open();
        row(screen, "邓超  男  52").findViewById(R.id.main_body).performClick();
        Activity chat = run.next();
        assertEquals(NetRevistConversationActivity.class, chat.getClass());
        return chat;
    }

    @Test
    public void chatMenuCancelsWithReasonAndRefundCode() {
        Activity chat = chatOfOngoing();
        chat.findViewById(R.id.sing_iv_more).performClick();
        ServiceRun.choose("取消接诊");
        ServiceRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "目前无法提供服务");
        ServiceRun.confirm("确定");
        run.waitFor(() -> "-540".equals(order("F003").getString("status")));
        assertEquals("目前无法提供服务", order("F003").getString("reason"));
        assertEquals("3", order("F003").getString("statusOther"));
    }

    @Test
    public void chatMenuCompletesAfterUnsubmittedWarning() {
        Activity chat = chatOfOngoing();
        chat.findViewById(R.id.sing_iv_more).performClick();
        ServiceRun.choose("完成就诊");
        // F003 has an unsubmitted prescription: the warning comes first.
        run.waitFor(() -> ServiceRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "系统检测到该患者有未提交的处方/检验/检查，是否继续完成就诊？") != null);
        ServiceRun.confirm("确定");
        ServiceRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "患者未按时就诊");
        ServiceRun.confirm("确定");
        run.waitFor(() -> "200".equals(order("F003").getString("status")));
        assertEquals("患者未按时就诊", order("F003").getString("reason"));
        assertEquals("2", order("F003").getString("statusOther"));
    }

    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
