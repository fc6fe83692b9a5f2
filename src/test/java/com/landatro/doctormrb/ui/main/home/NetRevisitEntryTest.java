/*
 * Follows the net-revisit service from the home grid through its checks to NetReVisitActivity.
 * tapNetRevisit raises the service's sort so it shows first on the grid, logs in, optionally
 * connects RongIM first, and taps the service. The tests then take each started intent in turn
 * with awaitStarted. assertNetRevisitOpens checks the final screen and the department and consult
 * type saved to preferences. The face-check test feeds the face screen's results back to Home by
 * hand.
 */
package com.landatro.doctormrb.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.JXZLDoctor.hessian.R;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.services.netrevisit.NetReVisitActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import cn.org.bjca.sdk.core.kit.BJCASDK;
import io.rong.imkit.RongIM;
import lib.base.face.detect.FaceDetectActivity;

/** C7 the net-revisit entry chain: face check, CA certificate, account check, IM login, departments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NetRevisitEntryTest {

    @Rule
    public final AppRun run = new AppRun();

    private Activity tapNetRevisit(boolean rongConnected) {
        // Sort 99 puts the service first, so it is on the grid's first page where the tap can find
        // it.
        run.server.store().find("services", "serviceCode", "10049").put("sort", "99"); // first on the grid
        Activity home = run.login("13800000001");
        if (rongConnected) {
            // As after the case discussions were opened once.
            RongIM.connect("rc-u1001", null);
            run.idle();
        }
        AppRun.tap(home.findViewById(R.id.rcv_business), "网络复诊");
        return home;
    }

    private void assertNetRevisitOpens() {
        assertEquals(NetReVisitActivity.class.getName(), run.awaitStarted().getComponent().getClassName());
        // The department code, the department name and consult type 3 are saved by the chain
        // before the screen opens.
        assertEquals("D01", SpUtils.getDefault().getString("DoctorDeptList"));
        assertEquals("肿瘤内科", SpUtils.getDefault().getString("DoctorDeptName"));
        assertEquals("3", SpUtils.getDefault().getString("consult_type"));
    }

    @Test
    public void downloadsTheCertificateThenOpensNetRevisit() {
        tapNetRevisit(false);
        // Without the overlay permission the settings screen is offered first; the chain goes on.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, run.awaitStarted().getAction());
        assertNetRevisitOpens();
        // The CA certificate is now present in the SDK, and its client id is saved to preferences.
        assertTrue(BJCASDK.getInstance().existsCert(RuntimeEnvironment.getApplication()));
        assertEquals("CA-CLIENT-1001", SpUtils.getDefault().getString("BJCA_SDK_CLIENTID"));
    }

    @Test
    public void faceCheckedDoctorGoesOnToNetRevisit() {
        // Overlay and camera permissions are granted up front, so the chain goes straight to face
        // detection without offering the settings screen.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // faceDoctorVisitFlag 1 turns the face check on for this hospital.
        run.server.store().find("hospitals", "hospitalNo", "100001").put("faceDoctorVisitFlag", "1");
        Activity home = tapNetRevisit(true);
        // The face-detection screen opens for the service; its photo goes back to Home.
        Intent faceScreen = run.awaitStarted();
        // Backing out of the capture returns no data: Home stays, and nothing else opens.
        shadowOf(home).receiveResult(faceScreen, Activity.RESULT_CANCELED, null);
        // A cancelled capture returns no data, so nothing more starts.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The face screen is launched with the same intent Home sent, and taking the photo
        // finishes it with a result.
        Activity face = run.launch(FaceDetectActivity.class, faceScreen);
        AppRun.tap(face, "拍照");
        assertTrue(face.isFinishing());
        // Handing that result back to Home resumes the chain.
        shadowOf(home).receiveResult(faceScreen, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());

        assertNetRevisitOpens();
        // The server marked the doctor as face-checked.
        assertTrue(run.server.store().find("doctors", "userId", "u1001").containsKey("faceCheckedAt"));
    }
}
