/*
 * Drives the paid-consult chat end to end under Robolectric. Each test opens a chat for one seeded
 * patient row through ChatFlow, acts through the overflow menu and its dialogs, then checks both
 * the screen and the matching record in the server's consultOrders store. The AppRun rule provides
 * the server, the activity launcher and the wait and settle helpers. Every test gets a fresh rule,
 * so the orders changed in one test never carry into another.
 */
package com.landatro.doctormrb.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.AppRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * F2: the paid-consult chat (text consult and fragment consult), reached from Home, with the
 * patient on the IM stand-in. Each order action changes the order in the server's store.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsultConversationActivityTest {

    @Rule
    public final AppRun run = new AppRun();

    /**
     * Finds the consult order by consultBillId. The last test puts a new status on the returned
     * record and expects the server to act on it, so this is the record the server itself reads.
     */
    private JSONObject bill(String id) {
        return run.server.store().find("consultOrders", "consultBillId", id);
    }

    @Test
    public void doctorReadsTheConsultAndEndsIt() throws Exception {
        ConsultConversationActivity chat = ChatFlow.consultChat(run, "叶青   男   45");
        // The chat history has to load first; the order's details are filled in and folded only
        // once its data has arrived.
        run.waitFor(() -> AppRun.texts(chat).contains("请上传检查报告"));

        // The details must be filled in and already folded to GONE before the tap. A click any
        // earlier would toggle a panel that had not been measured yet.
        run.waitFor(() -> chat.consultIllnessDes.getText().length() > 0
                && chat.consultExtensionTop.getVisibility() == View.GONE);
        chat.findViewById(R.id.control_group).performClick();
        AppRun.settle();
        // A height above zero means the panel was laid out expanded, not merely made visible.
        assertTrue(chat.consultExtensionTop.getHeight() > 0);
        assertTrue(AppRun.texts(chat).containsAll(Arrays.asList("咳嗽两周，伴低热", "图片:1", "问卷:1", "病历:1")));

        ChatFlow.patientSays("puPT02", "CB002", "报告已经上传了");
        assertTrue(AppRun.texts(chat).contains("报告已经上传了"));
        AppRun.show(chat, "f2-consult-chat");

        // ChatFlow.menu returns the menu's entries and taps the named one, so this list also fixes
        // the order of the three order actions.
        assertEquals(Arrays.asList("结束订单", "取消订单", "高度观察"), ChatFlow.menu(chat, R.id.sing_iv_more_new, "结束订单"));
        ChatFlow.click(AppRun.dialog(), R.id.qu_positiveButtons);
        run.waitFor(() -> "咨询已结束".equals(chat.tvTimer.getText().toString()));
        // The server stores 200 for an ended consult. Once the order ends, the menu icon is hidden
        // so that no further order action can start.
        assertEquals("200", bill("CB002").getString("status"));
        assertEquals(View.GONE, chat.singIvMoreNew.getVisibility());
    }

    @Test
    public void cancellingAnUnansweredConsultRefundsIt() {
        ConsultConversationActivity chat = ChatFlow.consultChat(run, "林晨   男   45");
        // An unanswered consult shows the waiting label in the timer slot, and the cancel path is
        // tested from that state.
        assertEquals("待回复", chat.tvTimer.getText().toString());
        ChatFlow.menu(chat, R.id.sing_iv_more_new, "取消订单");
        Dialog dialog = AppRun.dialog();
        // One cause is picked before confirming. The reason the server stores must equal the cause
        // the dialog reports through getCause.
        dialog.findViewById(R.id.rb_cant_server).performClick();
        ChatFlow.click(dialog, R.id.qu_positiveButtons);
        run.waitFor(() -> "咨询已结束".equals(chat.tvTimer.getText().toString()));
        // The server stores -540 for a cancelled order.
        assertEquals("-540", bill("CB001").getString("status"));
        assertEquals(chat.cancelOrderDialog.getCause(), bill("CB001").getString("reason"));
    }

    @Test
    public void observationFlagTogglesOnTheServerAndInTheMenu() {
        ConsultConversationActivity chat = ChatFlow.consultChat(run, "叶青   男   45");
        ChatFlow.menu(chat, R.id.sing_iv_more_new, "高度观察");
        // Marking moves issueFlag from 1 to 2 and unmarking moves it back. The third menu entry
        // changes its label to match the flag.
        run.waitFor(() -> "2".equals(bill("CB002").getString("issueFlag")));
        run.waitFor(() -> "已经标记为高度观察！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("结束订单", "取消订单", "取消观察"), ChatFlow.menu(chat, R.id.sing_iv_more_new, "取消观察"));
        run.waitFor(() -> "1".equals(bill("CB002").getString("issueFlag")));
    }

    @Test
    public void fragmentConsultUsesItsOwnEndpoints() {
        // The same menu actions run on fragment-consult order CB006, and the store checks confirm
        // that those requests change that order.
        ConsultConversationActivity chat = ChatFlow.fragmentChat(run, "曾琳   男   45");
        ChatFlow.menu(chat, R.id.sing_iv_more_new, "高度观察");
        run.waitFor(() -> "2".equals(bill("CB006").getString("issueFlag")));
        ChatFlow.menu(chat, R.id.sing_iv_more_new, "结束订单");
        ChatFlow.click(AppRun.dialog(), R.id.qu_positiveButtons);
        run.waitFor(() -> "咨询已结束".equals(chat.tvTimer.getText().toString()));
        assertEquals("200", bill("CB006").getString("status"));
    }

    @Test
    public void endingAConsultThePatientAlreadyClosedShowsTheServerMessage() {
        ConsultConversationActivity chat = ChatFlow.consultChat(run, "叶青   男   45");
        // Closing the order in the store behind the chat makes the server refuse the end request.
        bill("CB002").put("status", "-540");
        ChatFlow.menu(chat, R.id.sing_iv_more_new, "结束订单");
        ChatFlow.click(AppRun.dialog(), R.id.qu_positiveButtons);
        run.waitFor(() -> "当前订单状态不能进行此操作".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the menu stays visible and the stored status is unchanged, so the chat does
        // not treat the request as done.
        assertEquals(View.VISIBLE, chat.singIvMoreNew.getVisibility());
        assertEquals("-540", bill("CB002").getString("status"));
    }
}
