/*
 * Tests the message tab as doctor u1001, with messages kept in the store's pushMessages list. The
 * long test pages the list at 20 and then 25, marks all messages read, deletes the two newest in
 * edit mode, and opens messages to check where they route. tapsRouteByServiceCode adds its own
 * messages, then checks three routes: points, the nurse page, and a revisit order blocked by a
 * missing HIS account. The tests change the store before the matching step and then poll it until
 * the app's request has changed it.
 */
package com.landatro.doctormrb.ui.main.news;

import static com.landatro.doctormrb.ui.main.patient.Screen.find;
import static com.landatro.doctormrb.ui.main.patient.Screen.scrollToEnd;
import static com.landatro.doctormrb.ui.main.patient.Screen.tab;
import static com.landatro.doctormrb.ui.main.patient.Screen.tap;
import static com.landatro.doctormrb.ui.main.patient.Screen.waitFor;
import static com.landatro.doctormrb.ui.main.patient.Screen.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSONObject;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.mocire.hybird.WebviewBridgeActivity;
import com.landatro.doctormrb.services.netrevisit.NetReVisitActivity;
import com.landatro.doctormrb.ui.main.HomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import server.Store;

/** The message page of the main screen (NewsFragment), driven as the seed doctor 张明. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsTabTest {

    @Rule
    public final AppRun run = new AppRun();
    private Store store;

    @Before
    public void setUp() {
        store = run.server.store();
    }

    private List<JSONObject> messages() {
        // Reads the live store each time, so waitFor sees the app's updates to read and delete
        // state.
        return store.where("pushMessages", m -> "u1001".equals(m.getString("userId")));
    }

    @Test
    public void messagesPageMarkReadDeleteAndOpen() throws Exception {
        HomeActivity home = (HomeActivity) run.login("13800000001");
        tab(home, 2);
        // Message 25 on screen means the first page has arrived, newest first.
        waitText("网络复诊消息25");
        RecyclerView list = home.findViewById(R.id.rcv_news);
        // The first page holds 20 of the doctor's 25 messages.
        assertEquals(20, list.getAdapter().getItemCount());
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        scrollToEnd(list);
        AppRun.settle();
        // A second scroll to the end loads nothing more, since all 25 are shown.
        assertEquals(25, list.getAdapter().getItemCount());

        home.findViewById(R.id.iv_add).performClick();
        AppRun.settle();
        tap("全部已读");
        // Passes only after the server marks every one of this doctor's messages read.
        waitFor(() -> messages().stream().allMatch(m -> "1".equals(m.getString("isRead"))));

        home.findViewById(R.id.iv_add).performClick();
        AppRun.settle();
        tap("编辑");
        list.scrollToPosition(0);
        AppRun.settle();
        // After the scroll to the top, positions 0 and 1 are the two newest messages, M025 and
        // M024.
        for (int i = 0; i < 2; i++) {
            ((CheckBox) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cb_select)).setChecked(true);
        }
        tap("删除");
        tap("确定");
        // 25 minus the two deleted leaves 23, and the delete bar hides once the deletion is done.
        waitFor(() -> messages().size() == 23);
        assertNull(store.find("pushMessages", "messageId", "M025"));
        assertNull(store.find("pushMessages", "messageId", "M024"));
        assertEquals(View.GONE, home.findViewById(R.id.layout_delete).getVisibility());

        // Marked unread again so that opening it has a read flag to set.
        store.find("pushMessages", "messageId", "M021").put("isRead", "0");
        // Drains what the login queued, so the next started intent belongs to the tap.
        while (AppRun.started() != null) {
            // drops what the login started
        }
        tap("网络复诊消息21");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(NetReVisitActivity.class.getName(), AppRun.started().getComponent().getClassName());
        // Opening a message also marks it read on the server.
        waitFor(() -> "1".equals(store.find("pushMessages", "messageId", "M021").getString("isRead")));
        // A consult message before any token: the account check for its service opens the schedule.
        tap("图文咨询消息22");
        assertEquals("com.JXZLDoctor.hessian.services.consult", run.awaitStarted().getAction());
        AppRun.show(home, "news");
    }

    private void addMessage(String id, String title, String serviceCode) {
        JSONObject m = new JSONObject();
        m.put("messageId", id);
        m.put("userId", "u1001");
        m.put("messageTitle", title);
        m.put("messageTime", "2025-06-01 08:00:00");
        m.put("messageContent", title);
        m.put("isRead", "0");
        m.put("serviceCode", serviceCode);
        m.put("objectId", "");
        store.list("pushMessages").add(m);
    }

    @Test
    public void tapsRouteByServiceCode() {
        // Codes 10060, 10185 and 10049 each reach a different branch of the tap routing.
        addMessage("M901", "积分到账", "10060");
        addMessage("M902", "护理服务订单", "10185");
        // Set before login, so the revisit message meets a doctor without a bound HIS account.
        store.find("doctors", "userId", "u1001").put("bindHisStatus", "0");
        addMessage("M903", "复诊申请", "10049");
        HomeActivity home = (HomeActivity) run.login("13800000001");
        tab(home, 2);
        waitText("积分到账");
        while (AppRun.started() != null) {
            // drops what the login started
        }

        tap("积分到账");
        // These routes start their screen at once, so started is read without waiting.
        assertEquals(ReactNativeActivity.class.getName(), AppRun.started().getComponent().getClassName());
        assertEquals("Integral_Manage", SpUtils.getDefault().getString("moduleName"));
        tap("护理服务订单");
        Intent nurse = AppRun.started();
        assertEquals(WebviewBridgeActivity.class.getName(), nurse.getComponent().getClassName());
        // The nurse page receives consultType 5 inside its data JSON.
        assertTrue(nurse.getStringExtra("data").contains("\"consultType\":\"5\""));
        // Without a HIS account the revisit order is not opened.
        tap("复诊申请");
        waitText("未开通互联网医院出诊权限，请联系信息科");
        assertNull(AppRun.started());
        // The message is marked read even though the order screen does not open.
        waitFor(() -> "1".equals(store.find("pushMessages", "messageId", "M903").getString("isRead")));
    }
}
