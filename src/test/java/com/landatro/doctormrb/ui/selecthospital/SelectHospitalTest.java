/*
 * Checks the hospital picker in the mode used after a doctor logs in without a hospital, and its
 * paging and region filter. The first test follows login into the picker, taps the first hospital
 * and checks the server record, the cached user and the login flag once home opens. The second
 * adds hospitals to the Store, walks the pages by simulating scrolls that end at the last row,
 * then posts the region event the area picker would send. Location is fixed in setUp, before any
 * screen reads it.
 */
package com.landatro.doctormrb.ui.selecthospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSONObject;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.ui.AccountUi;
import com.landatro.doctormrb.ui.main.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.model.KeyValue;

/**
 * B4: choosing a hospital. Mode "3" here (a doctor logged in without one); mode "0" is in
 * HospitalLoginTest, mode "1" in RegisterTest, mode "2" in the React Native module's test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectHospitalTest {

    @Rule
    public final AppRun run = new AppRun();

    @Before
    public void setUp() {
        // Fixes the device location before anything launches so the picker sees the same
        // coordinates in every test.
        AccountUi.locateAt(28.2, 112.9);
    }

    private static RecyclerView list(Activity picker) {
        return picker.findViewById(R.id.select_hospital_recycler);
    }

    @Test
    public void doctorWithoutHospitalPicksOneAndGoesHome() throws Exception {
        // This account has no hospital, so login lands on the picker, with sl_hospital set to mode
        // "3".
        Activity picker = run.login("13800000003");
        assertEquals(SelectHospitalAvtivity.class, picker.getClass());
        assertEquals("3", SpUtils.getDefault().getString("sl_hospital"));
        run.waitFor(() -> list(picker).getAdapter().getItemCount() == 3);
        AppRun.show(picker, "select-hospital");
        AccountUi.tapRow(list(picker), 0);

        // follow returns the activity the picker started after the tap.
        Activity home = run.follow(picker);
        AppRun.show(home, "select-hospital-home");
        assertEquals(HomeActivity.class, home.getClass());
        // The choice is stored on the server's doctor record as well as in the cached user.
        assertEquals("100001", run.server.store().find("doctors", "userId", "u1003").getString("hospitalNo"));
        assertEquals("长沙示范医院", CacheManager.getInstance().getUser().getOpenHospitalInfo().getHospitalName());
        assertEquals("1", SpUtils.getDefault().getString("is_login"));
    }

    @Test
    public void pagesByTenAndAChosenRegionStartsAtItsFirstPage() {
        // Twelve copies of hospital 100001 with new numbers 20000 to 200011 in a different
        // province. Together with the existing three this makes 15 nationwide, one full page of 10
        // and a second page of 5.
        for (int i = 0; i < 12; i++) {
            JSONObject h = (JSONObject) run.server.store().find("hospitals", "hospitalNo", "100001").clone();
            h.put("hospitalNo", "2000" + i);
            h.put("hospitalName", "广州医院" + i);
            h.put("province", "广东省");
            h.put("city", "广州市");
            run.server.store().list("hospitals").add(h);
        }
        // Mode "0" is set before launching the picker directly instead of reaching it through
        // login.
        SpUtils.getDefault().putString2("sl_hospital", "0");
        Activity picker = run.launch(SelectHospitalAvtivity.class, new Intent());
        RecyclerView list = list(picker);
        run.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Reaching the end of page one loads the second page, 10 + 5 = 15 rows.
        scrolledToEnd(list);
        run.waitFor(() -> list.getAdapter().getItemCount() == 15);
        scrolledToEnd(list);
        // A further end scroll with nothing left only raises the toast 已是最后一页.
        assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast());

        // The same event the area picker posts; the list restarts at its first page for that city,
        // which has one hospital.
        EventBus.getDefault().post(new KeyValue("SELECT_CITY", "江西省", "南昌市"));
        run.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(AppRun.texts(picker).containsAll(java.util.Arrays.asList("南昌市", "南昌示范医院")));
    }

    /** The user has scrolled the list to its end and let go. */
    private void scrolledToEnd(RecyclerView list) {
        // Lays out the list so its last row is laid out when the idle scroll state is sent, as
        // after a real fling.
        AppRun.layout(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }
}
