/*
 * Logs in through the test server and counts how often the expected watermark text appears among a
 * screen's texts; twelve copies are expected on each screen. The second test edits the doctor's
 * bind flags in the server store before logging in, to reach the masked-mobile case.
 */
package com.landatro.doctormrb.untils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.ui.main.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;
import java.util.List;

/**
 * Watermark over a screen (A9): the user saved at login is read again by the next screens, which
 * mark themselves with the doctor's name (bound accounts) or the masked mobile number.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkHelperTest {

    @Rule
    public final AppRun run = new AppRun();

    private Activity loginAs(String mobile) {
        Activity home = run.login(mobile);
        assertEquals(HomeActivity.class, home.getClass());
        return home;
    }

    private static int marks(Activity screen, String text) {
        // Counts exact matches only, so a text that merely contains the mark is not counted.
        List<String> texts = AppRun.texts(screen);
        return Collections.frequency(texts, text);
    }

    @Test
    public void boundDoctorNameMarksHomeAndRnPages() throws Exception {
        Activity home = loginAs("13800000001");
        AppRun.show(home, "watermark-home");
        assertEquals(12, marks(home, "张明0001"));
        // The login stored the session's ticket and the user (DiskCache) that Home read.
        assertEquals(run.server.store().ticketOf("u1001"), SpUtils.getDefault().getString("ticket"));

        // The flag is set before the launch so that the React Native screen finds it when it is
        // created.
        SpUtils.getDefault().putString2("is_water_mark", "1");
        Activity rn = run.launch(ReactNativeActivity.class, new Intent());
        assertEquals(12, marks(rn, "张明0001"));
    }

    @Test
    public void unboundDoctorGetsMaskedMobile() {
        JSONObject doctor = run.server.store().find("doctors", "mobile", "13800000001");
        // Both bind flags are set to "0" while the store's monitor is held. With the flags
        // cleared, the mark is the mobile number with its middle four digits masked: 13800000001
        // gives 138****0001.
        synchronized (run.server.store()) {
            doctor.put("bindEmrStatus", "0");
            doctor.put("bindHisStatus", "0");
        }
        Activity home = loginAs("13800000001");
        assertEquals(12, marks(home, "138****0001"));
    }
}
