/*
 * Drives the revisit chat through ChatFlow: login, the service list, then one patient's chat. The
 * replacement server decides which prescribing entries the doctor may use and whether a patient
 * may get a prescription. Prescription cards arrive as custom IM messages injected into the chat
 * group. The tests check the intents fired, the values the chat leaves in SpUtils for the
 * prescription screen, and the server's store after a withdraw. AppPaths.userId is saved before
 * each test and restored after it, because one test changes this static.
 */
package com.landatro.doctormrb.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.storage.AppPaths;

/**
 * F3: the chat host's "more" panel (entries by the doctor's purview, prescribing checked with the
 * server) and the custom-message cards (prescription card: view, withdraw).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseConversationActivityTest {

    @Rule
    public final AppRun run = new AppRun();
    /**
     * AppPaths.userId as it was before the test. tearDown restores it so a changed value does not
     * leak into later tests in the sandbox.
     */
    private String client;

    @Before
    public void setUp() {
        client = AppPaths.userId;
    }

    @After
    public void tearDown() {
        AppPaths.userId = client;
    }

    /** Opens the "more" panel once it follows the doctor's purview, and taps the entry. */
    private void more(Activity chat, String entry) {
        AppRun.find(chat.getWindow().getDecorView(), "更多").performClick();
        // The panel first shows a default set of entries. Waiting until 中草药处方 is gone and the
        // wanted entry shows means the server's purview has been applied, so the tap hits the
        // final list.
        run.waitFor(() -> !AppRun.texts(chat).contains("中草药处方")
                && AppRun.find(chat.getWindow().getDecorView(), entry) != null);
        AppRun.find(chat.getWindow().getDecorView(), entry).performClick();
        AppRun.settle();
    }

    /** A prescription card as the doctor's prescription screen sends it into the chat. */
    private static void prescriptionCard(String groupId, String recipeOrderId) {
        JSONObject content = new JSONObject();
        content.put("recipeOrderId", recipeOrderId);
        content.put("presDiagnosis", "肺恶性肿瘤");
        content.put("drugName1", "吉非替尼片");
        content.put("drugUsage1", "口服 每日一次");
        content.put("medicineStatue", "1");
        JSONObject drug = new JSONObject();
        drug.put("drugFrequency", "每日一次");
        drug.put("drugDose", "250");
        drug.put("drugDoseUnit", "mg");
        content.put("medicines", java.util.Collections.singletonList(drug));
        JSONObject card = new JSONObject();
        card.put("content", content);
        card.put("type", 17);
        card.put("targetId", groupId);
        // The card is turned into JSON bytes and injected as if u1001 had sent it, so the chat
        // renders it like any incoming message. settle then lets the card lay out and bind.
        V2TIMMessage m = V2TIMManager.getMessageManager().createCustomMessage(card.toJSONString().getBytes());
        V2TIMManager.getMessageManager().injectReceivedMessage("u1001", "张明", groupId, m);
        AppRun.settle();
    }

    @Test
    public void morePanelFollowsThePurviewAndPrescribingOpensThePrescriptionScreen() throws Exception {
        // The row text must match the list exactly, spaces included.
        NetRevistConversationActivity chat = ChatFlow.revisitChat(run, "邓超  男  52");
        run.waitFor(() -> AppRun.texts(chat).contains("咳嗽减轻了"));
        AppRun.find(chat.getWindow().getDecorView(), "更多").performClick();
        // The entries follow the doctor's purview once the server has told it.
        run.waitFor(() -> !AppRun.texts(chat).contains("中草药处方")
                && AppRun.texts(chat).contains("西成药处方"));
        List<String> texts = AppRun.texts(chat);
        assertTrue(texts.toString(), texts.contains("西成药处方") && texts.contains("写病历") && texts.contains("住院申请"));
        assertFalse(texts.contains("中草药处方"));
        assertFalse(texts.contains("医技预约"));
        AppRun.show(chat, "f3-more-panel");
        AppRun.find(chat.getWindow().getDecorView(), "更多").performClick();
        // The panel is closed and leftover intents are discarded, so the intent read after
        // prescribing is the one that tap fired.
        AppRun.started();

        more(chat, "西成药处方");
        run.waitFor(() -> AppRun.texts(chat).contains("医生正在编辑处方单"));
        Intent rn = AppRun.started();
        assertEquals(ReactNativeActivity.class.getName(), rn.getComponent().getClassName());
        // The parameters for the prescription screen are checked in SpUtils, where the chat leaves
        // them.
        assertEquals("PresMedicine", SpUtils.getDefault().getString("moduleName"));
        assertEquals("2", SpUtils.getDefault().getString("recipeOrderType"));

        prescriptionCard("F003", "R001");
        assertTrue(AppRun.texts(chat).contains("吉非替尼片"));
        AppRun.find(chat.getWindow().getDecorView(), "查看处方").performClick();
        assertEquals(ReactNativeActivity.class.getName(), AppRun.started().getComponent().getClassName());
        assertEquals("premedicinedetail", SpUtils.getDefault().getString("moduleName"));
        assertEquals("R001", SpUtils.getDefault().getString("recipeOrderId"));
    }

    @Test
    public void prescribingForAPatientTheServerRefusesOpensNothing() {
        NetRevistConversationActivity chat = ChatFlow.revisitChat(run, "林晨  男  52");
        // Discards the intents left over from opening the chat, so the null at the end shows that
        // the refused prescription fired nothing.
        AppRun.started();
        more(chat, "西成药处方");
        run.waitFor(() -> "该患者未绑定本院就诊卡或为书写病历,无法开具处方".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppRun.started());
    }

    @Test
    public void withdrawingAPrescriptionReturnsItForEditing() {
        AppPaths.userId = "jiangxizl";
        NetRevistConversationActivity chat = ChatFlow.revisitChat(run, "邓超  男  52");
        run.waitFor(() -> AppRun.texts(chat).contains("咳嗽减轻了"));
        prescriptionCard("F003", "R001");
        AppRun.find(chat.getWindow().getDecorView(), "撤回").performClick();
        run.waitFor(() -> "处方已撤回成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the stored recipe straight from the server's store, so the withdraw is shown to
        // have reached the server.
        assertEquals("2", run.server.store().find("recipes", "recipeOrderId", "R001").getString("status"));
        run.waitFor(() -> AppRun.texts(chat).contains("继续编辑"));
    }

    @Test
    public void chronicPrescriptionNeedsAnInsuredChronicPatient() {
        // This test keeps the list screen itself, so it can come back to that list after the chat
        // is finished.
        Activity list = ChatFlow.open(run, run.login("13800000001"), "网络复诊");
        NetRevistConversationActivity chat = ChatFlow.revisitChat(run, list, "13900000004");
        AppRun.started();
        more(chat, "慢病处方");
        // Waiting for the disease code means the server's check has passed before the intent is
        // read.
        run.waitFor(() -> "C34.900".equals(SpUtils.getDefault().getString("diseCodg")));
        assertEquals(ReactNativeActivity.class.getName(), AppRun.started().getComponent().getClassName());
        assertEquals("PresMedicine", SpUtils.getDefault().getString("moduleName"));
        chat.finish();
        // The prescription's status message is the doctor's first reply: the list reloads its
        // waiting tab, which F004 has left. The tab is switched only after that reload.
        run.waitFor(() -> {
            AppRun.settle();
            return AppRun.find(list.getWindow().getDecorView(), "13900000004") == null;
        });

        // The second chat is opened from the same list after its waiting tab has reloaded.
        NetRevistConversationActivity other = ChatFlow.revisitChat(run, list, "邓超  男  52");
        AppRun.started();
        more(other, "慢病处方");
        assertEquals("该患者不可开立慢病处方", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.started());
    }
}
