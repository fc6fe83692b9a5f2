/*
 * Drives the attachment panel of a consult order's chat against the fake server's store. Helpers
 * edit the seeded order CB006 before the screens load it. chat() walks from Home through the
 * fragment-consult centre's unfinished list into ConsultConversationActivity, and openFromPanel
 * opens the panel when needed and taps a counted button. Each test then checks the started screen,
 * or for the React Native viewer, the intent and the parameters left in SpUtils. The order-menu
 * test checks that the chosen cancel reason reaches the store.
 */
package com.landatro.doctormrb.services.consult;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.chat.activity.ChatFlow;
import com.landatro.doctormrb.chat.activity.ConsultConversationActivity;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.services.ServiceRun;
import com.landatro.doctormrb.services.consult.consultimage.PreViewPhotoActivity;
import com.landatro.doctormrb.services.consult.docemr.DocEmrActivity;
import com.landatro.doctormrb.services.consult.question.QuestionActivity;
import com.landatro.doctormrb.services.consult.recordemr.RecordEmrActivity;
import com.landatro.doctormrb.ui.main.home.activity.AdvertisActivity;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.services.piececonsult.PieceConsultActivity;
import com.landatro.doctormrb.services.piececonsult.unfinish.UnfinishFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * F8: the order's attachments (photos, questionnaires, visit records, reports), opened from the
 * panel of the order's chat as the doctor reaches it from the fragment-consult list, and the
 * order menu of that chat with its reason dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsultAttachmentsTest {

    @Rule
    public final AppRun run = new AppRun();

    /**
     * Returns the stored object itself, so changing it changes what the fake server answers on
     * later requests.
     */
    private JSONObject order() {
        return run.server.store().find("consultOrders", "consultBillId", "CB006");
    }

    /**
     * Clones the list's first item through a JSON round trip, changes one key and appends it, so
     * the original item is left as it was. A one-photo attachList becomes two, which is why the
     * panel buttons read ":2". An empty list throws at getJSONObject(0).
     */
    private static void addCopy(JSONObject order, String list, String key, String value) {
        JSONArray items = order.getJSONArray(list);
        JSONObject copy = JSONObject.parseObject(items.getJSONObject(0).toJSONString());
        copy.put(key, value);
        items.add(copy);
    }

    /** Home, the fragment-consult tile, the unfinished order's row: its chat. */
    private ConsultConversationActivity chat() {
        Activity home = run.login("13800000001");
        AppRun.tap(home, "碎片化咨询");
        PieceConsultActivity centre = (PieceConsultActivity) run.follow(home);
        RecyclerView list = null;
        // The centre holds several fragments; only the unfinished page's list is wanted, and list
        // stays null if that page is absent.
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof UnfinishFragment) list = f.getView().findViewById(R.id.recycler_finish);
        }
        // The lambdas below need an effectively final reference.
        RecyclerView rows = list;
        // The rows arrive from a network load, so the test waits for the order's row before
        // tapping it.
        run.waitFor(() -> ServiceRun.rowOrNull(run, rows, "曾琳   男   45") != null);
        ServiceRun.row(run, rows, "曾琳   男   45").performClick();
        Activity chat = run.next();
        assertEquals(ConsultConversationActivity.class, chat.getClass());
        return (ConsultConversationActivity) chat;
    }

    private Activity openFromPanel(ConsultConversationActivity chat, String button) {
        // The order-details button is tapped only while the wanted button is not yet in the view
        // tree, so calls after the first reuse the panel that is already open.
        if (AppRun.find(chat.getWindow().getDecorView(), button) == null) AppRun.tap(chat, "预约单详情");
        AppRun.tap(chat, button);
        return run.next();
    }

    @Test
    public void photosQuestionnairesAndRecords() throws Exception {
        addCopy(order(), "attachList", "attachUrl", "https://img.example/attach/CB006-2.png");
        addCopy(order(), "questionList", "questionTitle", "饮食问卷");
        // The copied questionnaire gets its own URL, which the web-page intent must carry when
        // that row is tapped.
        order().getJSONArray("questionList").getJSONObject(1).put("questionUrl", "https://www.example.com/q/2");
        addCopy(order(), "recordList", "visitId", "V2");
        ConsultConversationActivity chat = chat();
        run.waitFor(() -> chat.findViewById(R.id.consult_extension_btn) != null);

        Activity photos = openFromPanel(chat, "图片:2");
        assertEquals(PreViewPhotoActivity.class, photos.getClass());
        // The indicator shows position over count: "1/2" on opening, and "2/2" once the pager
        // moves to the second photo.
        assertEquals("1/2", ((TextView) photos.findViewById(R.id.indicator)).getText().toString());
        ((ViewPager) photos.findViewById(R.id.pager)).setCurrentItem(1);
        run.idle();
        AppRun.show(photos, "f8-photos");
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.indicator)).getText().toString());

        Activity questions = openFromPanel(chat, "问卷:2");
        assertEquals(QuestionActivity.class, questions.getClass());
        AppRun.show(questions, "f8-questions");
        ServiceRun.row(run, questions.findViewById(R.id.docrcyer), "饮食问卷").performClick();
        // getNextStartedActivity removes the intent it returns, so each check consumes exactly one
        // start.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdvertisActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.example.com/q/2", web.getStringExtra("targeturl"));
        assertEquals("饮食问卷", web.getStringExtra("targetName"));

        Activity records = openFromPanel(chat, "病历:2");
        assertEquals(RecordEmrActivity.class, records.getClass());
        AppRun.show(records, "f8-records");
        ServiceRun.row(run, records.findViewById(R.id.docrcyer), "上呼吸道感染").performClick();
        // The tapped row is the first visit record, whose id is V1; the copy carries V2.
        assertViewerOpened("Mocire:VisitMsg", "V1");
    }

    @Test
    public void reports() throws Exception {
        order().put("contentType", "2");
        // A report is built with a name, a doc row key and a patient id, and the copy made next
        // takes its fields from the list's first item, giving the two entries that "报告:2" counts.
        JSONObject doc = new JSONObject();
        doc.put("reportName", "胸部CT");
        doc.put("docRowkey", "D1");
        doc.put("patientId", "PT06");
        order().getJSONArray("docList").add(doc);
        addCopy(order(), "docList", "reportName", "血常规");
        ConsultConversationActivity chat = chat();
        run.waitFor(() -> chat.findViewById(R.id.consult_extension_btn) != null);

        Activity reports = openFromPanel(chat, "报告:2");
        assertEquals(DocEmrActivity.class, reports.getClass());
        AppRun.show(reports, "f8-reports");
        ServiceRun.row(run, reports.findViewById(R.id.docrcyer), "胸部CT").performClick();
        assertViewerOpened("Mocire:ReportMsg", "D1");
    }

    @Test
    public void orderMenuCancelsWithTheChosenReason() {
        ConsultConversationActivity chat = chat();
        // Opens the chat's more menu and picks the cancel-order entry, which shows the reason
        // dialog.
        ChatFlow.menu(chat, R.id.sing_iv_more_new, "取消订单");
        AppRun.tap(AppRun.dialog().getWindow().getDecorView(), "暂时无法提供服务");
        ServiceRun.confirm("确定");
        // The cancel request is asynchronous, so the test waits for the stored status before
        // checking the saved reason.
        run.waitFor(() -> "-540".equals(order().getString("status")));
        assertEquals("暂时无法提供服务", order().getString("reason"));
    }

    /** The React Native viewer was started with the tapped item in its parameters. */
    private void assertViewerOpened(String objectName, String id) {
        // The viewer gets its module name and parameters through SpUtils, so the intent only shows
        // which activity was started.
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReactNativeActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("PatientCounseling_MedicalBrowse", SpUtils.getDefault().getString("moduleName"));
        JSONObject params = JSONObject.parseObject(SpUtils.getDefault().getString("lookReportAndVisitParmas"));
        assertEquals(objectName, params.getString("objectName"));
        // Only the id's value is checked, not its key, so one check serves both visit records and
        // reports.
        assertTrue(params.containsValue(id));
    }
}
