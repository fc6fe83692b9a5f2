/*
 * Walks from the login screen to the hospital picker and on to the province/city screen, then
 * checks that the picked city filters the hospitals and that the whole-country choice undoes it.
 * The picker passes its current region to the area screen in the PRIVENCE extra. The area screen
 * finishes after a city is picked, and the picker reloads its list, which the test waits for by
 * adapter count.
 */
package com.landatro.doctormrb.ui.selectprivence;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.ui.AccountUi;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** B5: narrowing the hospital list to a province and city, or back to the whole country. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectPrivenceTest {

    @Rule
    public final AppRun run = new AppRun();

    @Before
    public void setUp() {
        // Location is fixed before launch, as the picker's first list depends on it.
        AccountUi.locateAt(28.2, 112.9);
    }

    @Test
    public void cityChosenFiltersTheHospitalList() throws Exception {
        Activity login = run.start();
        login.findViewById(R.id.tv_to_hos).performClick();
        Activity picker = run.next();
        RecyclerView hospitals = picker.findViewById(R.id.select_hospital_recycler);
        // Two hospitals before any region is chosen.
        run.waitFor(() -> hospitals.getAdapter().getItemCount() == 2);
        picker.findViewById(R.id.tv_adress).performClick();
        Activity areas = run.next();
        // The area screen is told the current region; before any choice it is 全国.
        assertEquals("全国", areas.getIntent().getStringExtra("PRIVENCE"));
        RecyclerView provinces = areas.findViewById(R.id.privences_recycler);
        run.waitFor(() -> provinces.getAdapter().getItemCount() == 2);
        // Picking the second province fills the city list, and its first city is then tapped.
        AccountUi.tapRow(provinces, 1);
        AppRun.show(areas, "select-area");
        AccountUi.tapRow(areas.findViewById(R.id.citys_recycler), 0);
        // Lets the city choice reach the picker and the area screen finish.
        run.idle();

        run.waitFor(() -> hospitals.getAdapter().getItemCount() == 1);
        AppRun.show(picker, "select-area-hospitals");
        assertEquals(true, areas.isFinishing());
        assertEquals(true, AppRun.texts(picker).contains("南昌示范医院"));
        assertEquals(false, AppRun.texts(picker).contains("长沙示范医院"));

        run.idle();
        picker.findViewById(R.id.tv_adress).performClick();
        areas = run.next();
        // The reopened area screen gets the chosen city's name, 南昌, as its current region.
        assertEquals("南昌", areas.getIntent().getStringExtra("PRIVENCE"));
        areas.findViewById(R.id.entire_countruy).performClick();
        // Choosing the whole country brings back both hospitals and shows 全国 as the region.
        run.waitFor(() -> hospitals.getAdapter().getItemCount() == 2);
        assertEquals(true, AppRun.texts(picker).contains("全国"));
    }
}
