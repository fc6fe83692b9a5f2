/*
 * Exercises the ward-round screen reached from the home grid's 10027 service. round() raises 10027
 * to the top of the grid, logs in, taps it, and waits until the patient list has a first page.
 * Expected counts are derived from the store with patientsOf instead of being hard-coded, so the
 * seed can change. The tests then check the header counts, a page size of 10, loading at the
 * list's end, ward choice, and the confidential-patient rule, which goes through the React
 * InHospital module.
 */
package com.landatro.doctormrb.ui.main.home.apartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSONObject;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.rn.ReactNativeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** C6 ward round: default department and ward, patient pages, ward choice, patient records. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoctorRoundTest {

    @Rule
    public final AppRun run = new AppRun();

    /**
     * Counts in-patients of hospital 100001 in the department; a null ward counts every ward, so
     * patientsOf("D01", null) is the whole department.
     */
    private int patientsOf(String dept, String ward) {
        return run.server.store().where("inPatients", p -> "100001".equals(p.getString("hospitalNo"))
                && dept.equals(p.getString("deptCode"))
                && (ward == null || ward.equals(p.getString("wardCode")))).size();
    }

    /** From the home grid's ward-round service to its screen, waiting for the first page. */
    private Activity round() {
        run.server.store().find("services", "serviceCode", "10027").put("sort", "99"); // first on the grid
        Activity home = run.login("13800000001");
        AppRun.tap(home.findViewById(R.id.rcv_business), "移动查房");
        // next returns the activity the tap started, already launched.
        Activity round = run.next();
        RecyclerView list = round.findViewById(R.id.rcy_out_view);
        // Waiting on a non-empty adapter means the first page of patients has arrived.
        run.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return round;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnTheDefaultDepartmentAndWard() throws Exception {
        Activity round = round();
        AppRun.show(round, "home-ward-round");
        assertEquals(DoctorRoundActivity.class, round.getClass());
        int all = patientsOf("D01", null);
        // The header joins the department name with the department's total, with no separator.
        assertEquals("肿瘤内科" + all, text(round, R.id.tv_patient_ward));
        assertEquals("全科患者(" + all + ")", text(round, R.id.tv_patient_code));
        // The first page holds 10 rows even when the department has more.
        assertEquals(10, ((RecyclerView) round.findViewById(R.id.rcy_out_view)).getAdapter().getItemCount());
    }

    @Test
    public void aDepartmentWithoutWardsEndsTheLoading() throws Exception {
        // Removing every D01 ward checks that the loading dialog still closes when the ward list
        // is empty.
        run.server.store().list("wards").removeIf(w -> "D01".equals(((JSONObject) w).getString("deptCode")));
        run.server.store().find("services", "serviceCode", "10027").put("sort", "99");
        Activity home = run.login("13800000001");
        AppRun.tap(home.findViewById(R.id.rcv_business), "移动查房");
        Activity round = run.next();
        run.waitFor(() -> AppRun.dialog() == null);
        assertEquals("肿瘤内科" + patientsOf("D01", null), text(round, R.id.tv_patient_ward));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageThenStops() throws Exception {
        Activity round = round();
        RecyclerView list = round.findViewById(R.id.rcy_out_view);
        int all = patientsOf("D01", null);
        list.scrollToPosition(9);
        AppRun.show(round, "home-ward-round-end");
        // Firing the idle state by hand is what starts the next page load in the test.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // One more page is expected to reach the full count, so the seed must hold between 11 and
        // 20 D01 patients.
        run.waitFor(() -> list.getAdapter().getItemCount() == all);

        list.scrollToPosition(all - 1);
        AppRun.show(round, "home-ward-round-last");
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // At the last row, a further idle event only toasts that this is the last page, and the
        // count stays the same.
        assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast());
        assertEquals(all, list.getAdapter().getItemCount());
    }

    @Test
    public void choosingAWardShowsItsPatients() throws Exception {
        Activity round = round();
        round.findViewById(R.id.tv_patient_code).performClick();
        RecyclerView wards = round.findViewById(R.id.rcv_code);
        // The ward chooser fills from the server; three is the number of choices the seed gives
        // for D01.
        run.waitFor(() -> wards.getAdapter().getItemCount() == 3);
        AppRun.show(round, "home-ward-choice");
        int w01 = patientsOf("D01", "W01");
        AppRun.tap(wards, "一病区(" + w01 + ")");
        RecyclerView list = round.findViewById(R.id.rcy_out_view);
        // The chosen ward's first page is capped at 10; for example, 4 patients in W01 gives 4
        // rows and 14 gives 10.
        run.waitFor(() -> list.getAdapter().getItemCount() == Math.min(10, w01));
        assertEquals("一病区(" + w01 + ")", text(round, R.id.tv_patient_code));
    }

    @Test
    public void confidentialRecordOpensOnlyForItsDoctors() throws Exception {
        run.server.store().find("inPatients", "patientId", "P002").put("isConfidential", "1");
        run.server.store().find("inPatients", "patientId", "P004").put("isConfidential", "1");
        Activity round = round();
        RecyclerView list = round.findViewById(R.id.rcy_out_view);
        AppRun.show(round, "home-ward-round");
        // P002 is Dr. Zhao's, P004 has Dr. Zhang (the user) as requesting doctor.
        list.getChildAt(1).performClick();
        assertEquals("该患者是保密病人，您暂时没有权限查看患者信息", ShadowToast.getTextOfLatestToast());
        list.getChildAt(3).performClick();
        assertEquals(ReactNativeActivity.class.getName(), run.awaitStarted().getComponent().getClassName());
        assertEquals("InHospital", SpUtils.getDefault().getString("moduleName"));
        // The chosen patient reaches the React module as JSON stored under InHospital_Params.
        assertTrue(SpUtils.getDefault().getString("InHospital_Params").contains("\"patientId\":\"P004\""));
    }
}
