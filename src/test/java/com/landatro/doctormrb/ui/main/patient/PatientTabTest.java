/*
 * Drives the Patients tab of the home screen under Robolectric against the fake server that AppRun
 * runs for each test. Most tests log in, switch to bottom tab 1 and wait for the first bed row.
 * They then work the screen through Screen's text-based taps and check one of three things: the
 * rows shown, the records in the server's Store, or the React Native module name the app saved
 * before starting ReactNativeActivity. Store records are edited before the request that reads
 * them, such as the login or a list refresh, so the app sees the changed data.
 */
package com.landatro.doctormrb.ui.main.patient;

import static com.landatro.doctormrb.ui.main.patient.Screen.find;
import static com.landatro.doctormrb.ui.main.patient.Screen.longTap;
import static com.landatro.doctormrb.ui.main.patient.Screen.scrollToEnd;
import static com.landatro.doctormrb.ui.main.patient.Screen.tab;
import static com.landatro.doctormrb.ui.main.patient.Screen.tap;
import static com.landatro.doctormrb.ui.main.patient.Screen.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSONObject;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.ui.login.LoginActivity;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/**
 * The Patients tab of the main screen (PatientFragment and its four lists), driven as a doctor
 * whose hospital shows the tab (陈静, hospital 100002, patientModuleFlag "1").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatientTabTest {

    /**
     * Login account for every test; the Store lookups below (attentions, doctors, sessions) use
     * user id u1005 for this same doctor.
     */
    private static final String DOCTOR = "13800000005";

    /**
     * A new rule, server and Store exist per test, so Store edits in one test do not reach
     * another.
     */
    @Rule
    public final AppRun run = new AppRun();
    private Store store;

    @Before
    public void setUp() {
        store = run.server.store();
    }

    /**
     * Waiting for the bed 1 row means the in-hospital list's first page has arrived, so callers
     * can find rows at once.
     */
    private HomeActivity openPatients() {
        HomeActivity home = (HomeActivity) run.login(DOCTOR);
        tab(home, 1);
        waitText("1床");
        return home;
    }

    /**
     * The module name is read from shared preferences rather than from the intent, because that is
     * where the assertions show the app leaves it.
     */
    private void assertOpensRn(String moduleName) {
        Intent intent = AppRun.started();
        assertEquals(ReactNativeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(moduleName, SpUtils.getDefault().getString("moduleName"));
    }

    /**
     * Polls with Screen.waitFor, so it fails with a timeout AssertionError if the text stays on
     * screen.
     */
    private void waitGone(String text) {
        Screen.waitFor(() -> find(text) == null);
    }

    /** Ticks the group's box in the group dialog. */
    private static void tick(String group) {
        // The checkbox has no text of its own, so it is reached from the group name's parent row
        // and checked directly instead of clicked.
        View row = (View) find(group).getParent();
        ((CheckBox) row.findViewById(R.id.item_cb)).setChecked(true);
    }

    /** The favourite mark on the in-hospital row of the bed. */
    private static View star(String bed) {
        // Climbs from the bed text up through its ancestors until one contains the favourite mark,
        // so the icon comes from the same row as that bed.
        View row = find(bed);
        while (row.findViewById(R.id.iv_collect) == null) row = (View) row.getParent();
        return row.findViewById(R.id.iv_collect);
    }

    /** Picks a day of May 2025 in the drawer's date field. */
    private void pickDate(View field, int day) {
        // The click opens the date picker; AppRun.dialog hands back that dialog so it can be set.
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) AppRun.dialog();
        // DatePicker months count from zero, so 4 is May.
        picker.updateDate(2025, 4, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the drawer apply the picked date before the next field or the confirm button is
        // used.
        run.idle();
    }

    private JSONObject attentionOf(String pid) {
        // Matches on both this doctor's user id and the patient id; a null result means the
        // patient is not followed.
        List<JSONObject> found = store.where("attentions", a -> "u1005".equals(a.getString("userId")) && pid.equals(a.getString("pid")));
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void deptAndWardPickersSearchAndFilter() throws Exception {
        HomeActivity home = openPatients();
        for (String title : new String[]{"在院", "离院", "收藏", "关注"}) assertNotNull(title, find(title));
        assertNotNull(find("肿瘤内科11"));
        assertNotNull(find("全科患者(11)"));

        // Opens the department and ward chooser; picking a ward narrows the in-hospital list to
        // that ward's single patient, bed 12.
        home.findViewById(R.id.tv_patient_ward).performClick();
        waitText("胸外科");
        tap("胸外科");
        waitText("全科患者(1)");
        tap("全科患者(1)");
        waitText("12床");
        assertNull(find("1床"));

        // Search follows the tab in front, here 在院, so it opens the in-hospital search module.
        tap("搜索");
        assertOpensRn("SearchInHos");

        tap("离院");
        waitText("钱二明  女  65");
        tap("筛选");
        tap(home.findViewById(R.id.id_flowlayout_type), "门诊");
        pickDate(home.findViewById(R.id.ll_start_time), 2);
        pickDate(home.findViewById(R.id.ll_end_time), 8);
        tap("确定");
        // The unfiltered row going away shows the filtered reload has arrived before the rows are
        // checked.
        waitGone("钱二明  女  65");
        // 门诊 visits from 2025-05-02 to 05-08: 周五明 (05-05), not 赵一明 (05-01).
        assertNull(find("赵一明  男  65"));
        assertNotNull(find("周五明  男  65"));
        // The drawer stores the chosen visit type under screen_type.
        assertEquals("0", SpUtils.getDefault().getString("screen_type"));
        AppRun.show(home, "patients-out-filtered");
    }

    @Test
    public void moduleFlagPicksTheTabs() {
        // Set before login so the hospital data the app receives carries flag "3"; with it only
        // the 离院 and 关注 tabs are built.
        store.find("hospitals", "hospitalNo", "100002").put("patientModuleFlag", "3");
        HomeActivity home = (HomeActivity) run.login(DOCTOR);
        tab(home, 1);
        waitText("赵一明  男  65");
        assertNotNull(find("离院"));
        assertNotNull(find("关注"));
        assertNull(find("在院"));
        assertNull(find("收藏"));
        // The first tab is 离院, so the search is the leave-hospital one.
        tap("搜索");
        assertOpensRn("LeaveHospital_Search");
    }

    @Test
    public void inHospitalListFavouritesPagesAndGuardsConfidentialPatients() {
        HomeActivity home = openPatients();
        longTap("1床");
        tap("收藏");
        // Favouriting is a background request, so the test waits for the server record first and
        // then for the row's star to appear.
        Screen.waitFor(() -> store.find("favorites", "patientId", "P101") != null);
        Screen.waitFor(() -> star("1床").getVisibility() == View.VISIBLE);
        longTap("1床");
        tap("取消收藏");
        Screen.waitFor(() -> store.find("favorites", "patientId", "P101") == null);
        Screen.waitFor(() -> star("1床").getVisibility() == View.GONE);

        // Bed 11 is on page 2; it is confidential and none of its doctors is this one.
        JSONObject secret = store.find("inPatients", "patientId", "P111");
        // All three doctor fields point away from this doctor, so none of them matches the
        // logged-in one.
        secret.put("requestDoctorId", "E1004");
        secret.put("parentDoctorId", "E1004");
        secret.put("superDoctorId", "E1004");
        RecyclerView list = (RecyclerView) find("1床").getRootView().findViewById(R.id.rcy_out_view);
        // Scrolling to the end loads the next page; the count reaching 11 shows bed 11's page was
        // appended.
        scrollToEnd(list);
        Screen.waitFor(() -> list.getAdapter().getItemCount() == 11);
        // find only accepts views with a visible rect, so the last row, index 10, is scrolled into
        // view before tapping it.
        list.scrollToPosition(10);
        run.idle();
        tap("11床");
        assertEquals("该患者是保密病人，您暂时没有权限查看患者信息", ShadowToast.getTextOfLatestToast());
        // A confidential patient only gets the toast; no activity is started.
        assertNull(AppRun.started());
        tap("10床");
        assertOpensRn("InHospital");
        // The row's patient id reaches the React Native page through the InHospital_Params
        // preference.
        assertTrue(SpUtils.getDefault().getString("InHospital_Params").contains("P110"));
    }

    @Test
    public void outHospitalFollowNewGroupRegroupAndUnfollow() {
        HomeActivity home = openPatients();
        tap("离院");
        waitText("钱二明  女  65");

        longTap("钱二明  女  65");
        tap("关注");
        // The follow dialog is ready once the existing group 术后复查 is listed.
        waitText("术后复查");
        tap("+ 新建分组");
        // Takes the root of the top-most window showing the bare name, the new-group dialog, to
        // fill its group field.
        View dialog = find("钱二明").getRootView();
        ((EditText) dialog.findViewById(R.id.edit_group)).setText("化疗随访");
        dialog.findViewById(R.id.tv_add_confirm).performClick();
        waitText("化疗随访");
        JSONObject group = store.find("attentionGroups", "groupName", "化疗随访");
        assertEquals("u1005", group.getString("userId"));
        tick("化疗随访");
        tap("确定");
        waitGone("+ 新建分组");
        // After the first follow, the attention holds exactly one group id, that of the new group.
        assertEquals(List.of(group.getString("groupid")), attentionOf("OP102").getJSONArray("groupids"));

        longTap("钱二明  女  65");
        tap("调整分组");
        waitText("重点随访");
        tick("重点随访");
        tap("确定");
        waitGone("+ 新建分组");
        // Only checks that G101 was added, not which other ids remain.
        assertTrue(attentionOf("OP102").getJSONArray("groupids").contains("G101"));

        longTap("钱二明  女  65");
        tap("取消关注");
        // Unfollowing deletes the attention record instead of emptying its groups.
        Screen.waitFor(() -> attentionOf("OP102") == null);
    }

    @Test
    public void favouritesListCancelsAFavourite() {
        openPatients();
        tap("收藏");
        waitText("3床");
        longTap("3床");
        tap("取消收藏");
        // FAV101 is this doctor's only favourite, so removing it leaves the empty placeholder and
        // an adapter with no rows.
        Screen.waitFor(() -> store.find("favorites", "favoriteId", "FAV101") == null);
        waitText("暂无数据");
        RecyclerView list = find("暂无数据").getRootView().findViewById(R.id.collect_recycler);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void attentionGroupsAddAGroupAndOpenOne() {
        openPatients();
        tap("关注");
        waitText("重点随访");
        tap("添加分组");
        ((EditText) find("新建分组").getRootView().findViewById(R.id.edit_group)).setText("化疗随访");
        tap("确定");
        waitText("化疗随访");
        assertNotNull(store.find("attentionGroups", "groupName", "化疗随访"));
        View row = (View) find("化疗随访").getParent();
        // A new group starts with a member count of 0.
        assertEquals("0", ((TextView) row.findViewById(R.id.group_members_count)).getText().toString());

        tap("重点随访");
        assertOpensRn("Attention_GroupListEdit");
        // The tapped group's id reaches the edit page through the is_groupinfo preference.
        assertTrue(SpUtils.getDefault().getString("is_groupinfo").contains("G101"));
        tap("排序");
        assertOpensRn("Attention_GroupSort");
    }

    @Test
    public void unboundAccountsArePromptedToBind() {
        JSONObject doctor = store.find("doctors", "userId", "u1005");
        // Both bind flags are cleared before login; the in-hospital tab then asks for EMR binding
        // and the out-hospital tab for HIS binding.
        doctor.put("bindEmrStatus", "0");
        doctor.put("bindHisStatus", "0");
        HomeActivity home = (HomeActivity) run.login(DOCTOR);
        tab(home, 1);
        waitText("需要绑定EMR账号才能使用该功能");
        tap("马上绑定");
        assertOpensRn("BindEmr");
        tap("离院");
        waitText("需要绑定HIS账号才能使用该功能");
    }

    @Test
    public void failedLoadOffersReloadAndEndedSessionReturnsToLogin() {
        openPatients();
        XRecyclerView list = (XRecyclerView) find("1床").getRootView().findViewById(R.id.rcy_out_view);
        // The API base URL is read when each request is made, so pointing it at a port nothing
        // answers makes only this refresh fail.
        System.setProperty(ApiEndpoints.BASE_URL_SETTING, "http://127.0.0.1:1/doctorapi");
        list.refresh();
        waitText("加载失败");
        // The server URL is restored before 重新加载, so the reload reaches the server and brings the
        // rows back.
        System.setProperty(ApiEndpoints.BASE_URL_SETTING, run.server.url());
        tap("重新加载");
        waitGone("加载失败");
        assertNotNull(find("1床"));

        for (JSONObject session : store.where("sessions", x -> "u1005".equals(x.getString("userId")))) {
            // Marking every session of this doctor as replaced makes the next request answer with
            // the logged-in-elsewhere message.
            session.put("state", "replaced");
        }
        list.refresh();
        waitText("您的账号已在其他设备登录");
        tap("确定");
        // Confirming that message ends the session and starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), AppRun.started().getComponent().getClassName());
    }
}
