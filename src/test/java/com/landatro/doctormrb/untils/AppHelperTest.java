/*
 * Covers the privacy-agreement dialog shown when the app starts and the login-expired dialog shown
 * when the stored ticket no longer matches a server session. The agreement test opens both policy
 * links as React Native pages, accepts, and checks that initialisation ran and that a later start
 * shows no new dialog. The decline test checks that cancelling finishes the login screen. The
 * expiry test logs in, clears the server's sessions, restarts, and confirms the dialog clears the
 * stored login.
 */
package com.landatro.doctormrb.untils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.JXZLDoctor.hessian.R;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.ui.login.LoginActivity;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.landatro.doctormrb.view.dialog.AgreementDialog;
import com.landatro.doctormrb.view.dialog.CustomDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The privacy-agreement dialog (A2) and the login-expired dialog (A3), from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHelperTest {

    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void agreementLinksOpenRnPagesAndAcceptRunsInit() throws Exception {
        // On a first start the login screen opens with the agreement dialog over it.
        Activity login = run.start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());
        AppRun.show(dialog, "agreement-dialog");

        dialog.findViewById(R.id.agree_group_service_agree).performClick();
        assertEquals("ServiceAgreement", SpUtils.getDefault().getString("moduleName"));
        // Each link stores its module name and starts ReactNativeActivity, while the dialog stays
        // up.
        assertEquals(ReactNativeActivity.class, run.next().getClass());
        dialog.findViewById(R.id.agree_group_private_policy).performClick();
        assertEquals("PrivacyPolicy", SpUtils.getDefault().getString("moduleName"));
        assertEquals(ReactNativeActivity.class, run.next().getClass());

        dialog.findViewById(R.id.ensure).performClick();
        // Idling lets the start-up work triggered by accepting finish before it is checked.
        run.idle();
        assertFalse(dialog.isShowing());
        assertTrue(AppHelper.isAgreed());
        // AppHelper.init registered the push service, which hands back the device token.
        assertFalse(SpUtils.getDefault().getString("pushDeviceToken").isEmpty());
        // Accepting leaves the login screen open.
        assertFalse(login.isFinishing());

        // Once agreed, the next start shows no dialog.
        run.start();
        // The latest dialog is still the first one, so this start showed none.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    @Test
    public void declineExitsTheApp() {
        Activity login = run.start();
        assertEquals(LoginActivity.class, login.getClass());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancle).performClick();
        // Declining finishes the login screen and leaves the agreement unrecorded.
        assertTrue(login.isFinishing());
        assertFalse(AppHelper.isAgreed());
    }

    @Test
    public void invalidTicketShowsLoginExpiredDialogThatLogsOut() throws Exception {
        run.login("13800000001");
        // The server forgets the session: the ticket login of the next start answers "43".
        synchronized (run.server.store()) {
            run.server.store().list("sessions").clear();
        }

        // The stored ticket still opens home; the dialog follows once the ticket check fails.
        Activity home = run.start();
        assertEquals(HomeActivity.class, home.getClass());
        run.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRun.show(dialog, "login-expired");
        assertEquals("登录失效，请重新登录",
                ((android.widget.TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.single_ensure).performClick();
        assertEquals("0", SpUtils.getDefault().getString("is_login"));
        // Confirming clears the login flag and ticket, finishes home and starts LoginActivity.
        assertEquals("", SpUtils.getDefault().getString("ticket"));
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class, run.next().getClass());
    }
}
