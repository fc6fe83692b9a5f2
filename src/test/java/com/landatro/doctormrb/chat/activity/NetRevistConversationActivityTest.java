/*
 * Drives the online-revisit chat end to end under Robolectric. Each test opens one seeded order's
 * chat through ChatFlow, then acts through the overflow menu, its confirmation dialogs, the more
 * panel and the call screens. It checks both the chat's views and its furthConsult model against
 * the order record in the server's furthOrders store. The call test also checks the static
 * Contants flags, isOnCall and isShowFloatWindow, which the call screens set and clear.
 */
package com.landatro.doctormrb.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.AppRun;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.trtcaudiocalldemo.ui.TRTCAudioCallActivity;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.tencent.qcloud.tim.uikit.Contants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * F1: the online-revisit chat, reached from Home's service launcher and the net-revisit list, with
 * the patient on the IM stand-in. Each order action changes the order in the server's store.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetRevistConversationActivityTest {

    @Rule
    public final AppRun run = new AppRun();

    /**
     * Finds the revisit order by furthConsultOrderId. Some tests put values on this record before
     * acting and expect the server to see them.
     */
    private JSONObject order(String id) {
        return run.server.store().find("furthOrders", "furthConsultOrderId", id);
    }

    @Test
    public void doctorReadsTheChatAndCompletesTheVisit() throws Exception {
        NetRevistConversationActivity chat = ChatFlow.revisitChat(run, "邓超  男  52");
        run.waitFor(() -> AppRun.texts(chat).contains("咳嗽减轻了"));
        // The timer prefix appears only once the visit is in progress, so the waits cover both the
        // history and the order state.
        run.waitFor(() -> chat.timer.getText().toString().startsWith("已就诊："));

        // The order's details arrive, are measured and folded away; a tap unfolds them.
        run.waitFor(() -> chat.netrevisitIllnessDes.getText().length() > 0
                && chat.netrevisitExtensionTop.getVisibility() == View.GONE);
        // The revisit chat has its own unfold target, control_group_netrevisit, not the consult
        // chat's control_group.
        chat.findViewById(R.id.control_group_netrevisit).performClick();
        AppRun.settle();
        assertTrue(chat.netrevisitExtensionTop.getHeight() > 0);
        assertTrue(AppRun.texts(chat).contains("术后复查，咳嗽减轻"));

        ChatFlow.patientSays("puPF03", "F003", "我咳嗽好多了");
        assertTrue(AppRun.texts(chat).contains("我咳嗽好多了"));
        AppRun.show(chat, "f1-revisit-chat");

        // The order has unsubmitted items, so the doctor confirms before the end dialog.
        ChatFlow.menu(chat, R.id.sing_iv_more, "完成就诊");
        // The confirmation dialog appears only after the server reports unsubmitted items. The
        // test therefore waits for a dialog that has the ensure button, then confirms the end
        // dialog that follows it.
        run.waitFor(() -> AppRun.dialog() != null && AppRun.dialog().findViewById(R.id.ensure) != null);
        ChatFlow.click(AppRun.dialog(), R.id.ensure);
        ChatFlow.click(AppRun.dialog(), R.id.qu_positiveButtons);
        // A hidden time group is how the screen shows that the visit has ended.
        run.waitFor(() -> chat.timeGroup.getVisibility() == View.GONE);
        assertEquals("200", order("F003").getString("status"));
        // The end dialog's default cause goes with the order (the work list sends the same request).
        assertEquals("1", order("F003").getString("statusOther"));
        // Passing null reads the menu without tapping anything. After completion only the
        // application-list entry is left.
        assertEquals(Arrays.asList("申请单列表"), ChatFlow.menu(chat, R.id.sing_iv_more, null));
    }

    @Test
    public void cancellingTellsThePatientWhy() throws Exception {
        NetRevistConversationActivity chat = ChatFlow.revisitChat(run, "林晨  男  52");
        // In this state the menu offers only cancel and no-show.
        assertEquals(Arrays.asList("取消接诊", "用户爽约"), ChatFlow.menu(chat, R.id.sing_iv_more, "取消接诊"));
        Dialog reasons = AppRun.dialog();
        reasons.findViewById(R.id.rb_cant_server).performClick();
        ChatFlow.click(reasons, R.id.qu_positiveButtons);
        run.waitFor(() -> "-540".equals(order("F001").getString("status")));
        run.waitFor(() -> chat.singIvMore.getVisibility() == View.GONE);
        // getCauses index 0 is the reason stored on the order, and index 1 is the notice that
        // later shows in the chat. statusOther is 2 for a cancel, where a completion stores 1.
        assertEquals(chat.reasonDialog.getCauses().get(0), order("F001").getString("reason"));
        assertEquals("2", order("F001").getString("statusOther"));
        String notice = (String) chat.reasonDialog.getCauses().get(1);
        run.waitFor(() -> AppRun.texts(chat).contains(notice));
        AppRun.show(chat, "f1-revisit-cancelled");
    }

    @Test
    public void noShowAndNextPatient() throws Exception {
        NetRevistConversationActivity chat = ChatFlow.revisitChat(run, "叶青  男  52");
        // No-show needs a single confirmation. The -550 status must reach both the store and the
        // activity's own furthConsult, so the activity updates its model from the response.
        ChatFlow.menu(chat, R.id.sing_iv_more, "用户爽约");
        ChatFlow.click(AppRun.dialog(), R.id.ensure);
        run.waitFor(() -> "-550".equals(order("F002").getString("status")));
        run.waitFor(() -> "-550".equals(chat.furthConsult.getStatus()));
    }

    @Test
    public void remindingTheNextPatientMarksTheEarliestWaitingOne() throws Exception {
        NetRevistConversationActivity chat = ChatFlow.revisitChat(run, "邓超  男  52");
        ChatFlow.menu(chat, R.id.sing_iv_more, "提醒下一患者就诊");
        ChatFlow.click(AppRun.dialog(), R.id.ensure);
        // The first reminder marks F001, the earliest waiting order, with remindFlag 1.
        run.waitFor(() -> "1".equals(order("F001").getString("remindFlag")));
        run.waitFor(() -> "提醒下一位患者成功！".equals(ShadowToast.getTextOfLatestToast()));

        // Nobody left to remind: the server refuses and the doctor is told.
        for (JSONObject o : run.server.store().where("furthOrders", o -> true)) o.put("remindFlag", "1");
        ChatFlow.menu(chat, R.id.sing_iv_more, "提醒下一患者就诊");
        ChatFlow.click(AppRun.dialog(), R.id.ensure);
        run.waitFor(() -> "暂无候诊患者".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void completingAnOrderTheServerAlreadyClosedShowsItsMessage() throws Exception {
        NetRevistConversationActivity chat = ChatFlow.revisitChat(run, "邓超  男  52");
        // The order is closed in the store and unsubmittedItems is cleared, so the end dialog
        // opens without the extra confirmation and the server then refuses the request.
        order("F003").put("status", "-540");
        order("F003").put("unsubmittedItems", false);
        ChatFlow.menu(chat, R.id.sing_iv_more, "完成就诊");
        run.waitFor(() -> AppRun.dialog() != null && AppRun.dialog().findViewById(R.id.qu_positiveButtons) != null);
        ChatFlow.click(AppRun.dialog(), R.id.qu_positiveButtons);
        run.waitFor(() -> "当前订单状态不能进行此操作".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the chat stays in the visit state, and its local status stays 40.
        assertEquals(View.VISIBLE, chat.timeGroup.getVisibility());
        assertEquals("40", chat.furthConsult.getStatus());
    }

    @Test
    public void doctorChangesTheChronicDiseaseOfAnInsuredVisit() throws Exception {
        // This row opens order F004, an insured visit whose chronic-disease label the doctor can
        // change.
        NetRevistConversationActivity chat = ChatFlow.revisitChat(run, "13900000004");
        run.waitFor(() -> "慢性病:复诊开药".equals(chat.netrevisitSpecialSlowDesc.getText().toString()));
        chat.netrevisitSpecialSlowModification.performClick();
        AppRun.settle();
        Dialog dialog = AppRun.dialog();
        // The picker is built from the callkit module's layout, so its ids come from
        // io.rong.callkit.R. Position 1 picks the second disease, which the server stores as SS2.
        ListView items = dialog.findViewById(io.rong.callkit.R.id.message);
        items.performItemClick(null, 1, 1);
        ChatFlow.click(dialog, io.rong.callkit.R.id.ensure);
        run.waitFor(() -> "慢性病:高血压".equals(chat.netrevisitSpecialSlowDesc.getText().toString()));
        assertEquals("SS2", order("F004").getString("specialSlowDesc"));
    }

    @Test
    public void callsFromTheMorePanelRunTheirCourse() throws Exception {
        NetRevistConversationActivity chat = ChatFlow.revisitChat(run, "林晨  男  52");
        assertEquals(View.GONE, chat.timeGroup.getVisibility());
        // The overlay permission must be granted, or minimising cannot show the floating window.
        ShadowSettings.setCanDrawOverlays(true);

        // A voice call, minimised to its floating window; the patient refuses it.
        Activity voice = call(chat, "语音通话");
        assertEquals(TRTCAudioCallActivity.class, voice.getClass());
        // Placing the call marks the order videoCalled before anyone answers.
        run.waitFor(() -> "1".equals(order("F001").getString("videoCalled")));
        AppRun.tap(voice, "最小化");
        assertTrue(Contants.isShowFloatWindow);
        // A refused answer ends the call. It records a type 901 message, finishes the call screen
        // and clears the floating-window flag.
        V2TIMManager.getSignalingManager().injectAnswer("F001", "puPF01", false);
        run.waitFor(() -> "901".equals(ChatFlow.lastMessage("F001").getString("type")));
        assertTrue(voice.isFinishing());
        assertFalse(Contants.isShowFloatWindow);

        // A video call the patient answers: the visit is counted and its clock runs.
        Activity video = call(chat, "视频通话");
        // An accepted answer counts the call in videoNum, keeps status 40 and shows the visit
        // clock.
        V2TIMManager.getSignalingManager().injectAnswer("F001", "puPF01", true);
        run.waitFor(() -> "1".equals(order("F001").getString("videoNum")));
        assertEquals("40", chat.furthConsult.getStatus());
        assertEquals(View.VISIBLE, chat.timeGroup.getVisibility());
        assertTrue(AppRun.texts(video).contains("通话中"));

        // Minimised, the floating window taps back to the call screen.
        AppRun.tap(video, "最小化");
        // The floating window is the window added last. Clicking it must start the video call
        // screen again.
        View floating = AppRun.windows().get(AppRun.windows().size() - 1);
        AppRun.click(floating);
        assertEquals(TRTCVideoCallActivity.class.getName(), run.awaitStarted().getComponent().getClassName());

        // Hanging up asks the patient to wait for the end of the visit.
        AppRun.tap(video, "挂断");
        // Hanging up records a type 903 message and clears both static call flags.
        run.waitFor(() -> "903".equals(ChatFlow.lastMessage("F001").getString("type")));
        assertFalse(Contants.isOnCall);
        assertFalse(Contants.isShowFloatWindow);
    }

    /** Opens the chat's "more" panel, taps the call entry and returns the call screen. */
    private Activity call(NetRevistConversationActivity chat, String entry) {
        AppRun.tap(chat, "更多");
        AppRun.tap(chat, entry);
        // awaitNext returns the activity that the tap on the entry started.
        return run.awaitNext();
    }
}
