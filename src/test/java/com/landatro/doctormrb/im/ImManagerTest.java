/*
 * Drives the IM manager through a full app run. Logging in as a doctor must log the IM SDK in as
 * that user, store a sig under the user id and set the nickname. An injected patient message must
 * then post one notification, and a forced offline must lead back to the login screen. A second
 * test checks the mapping from stored service-module keys to service codes, where the consult
 * module's code depends on another stored key.
 */
package com.landatro.doctormrb.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.JXZLDoctor.hessian.R;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.services.ServiceRun;
import com.landatro.doctormrb.ui.login.LoginActivity;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** F6: the IM manager, from the doctor's login to the messages the patient sends. */
@RunWith(RobolectricTestRunner.class)
public class ImManagerTest {

    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void loginFetchesTheSigAndAPatientMessageNotifiesTheDoctor() {
        Activity login = run.start();
        AppRun.click(AppRun.dialog().findViewById(R.id.ensure)); // the privacy agreement
        Activity home = run.login(login, "13800000001");
        assertEquals(HomeActivity.class, home.getClass());

        // The IM login finishes after the home screen shows, so the check waits for the login user
        // instead of asserting at once.
        run.waitFor(() -> "u1001".equals(V2TIMManager.getInstance().getLoginUser()));
        // The sig is kept under the IM user id itself, not under a fixed key.
        assertTrue(SpUtils.getDefault().getString("u1001").startsWith("sig-u1001-"));
        assertEquals("张明", TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname());

        V2TIMMessage m = V2TIMManager.getMessageManager().createTextMessage("医生，我到了");
        // The message arrives as if sent by a patient IM user, with a sender id, a display name
        // and a third id; no service code is set, which decides the notification's target checked
        // below.
        V2TIMManager.getMessageManager().injectReceivedMessage("puPF03", "邓超", "F003", m);
        // Pending tasks run first, so the notification for the message has been posted before the
        // manager is read.
        run.idle();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // Exactly one notification is expected: its title is the sender's display name and its
        // text is the message.
        assertEquals(1, shown.size());
        assertEquals("邓超", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("医生，我到了", shadowOf(shown.get(0)).getContentText().toString());
        // A message without a service code opens the main screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // The doctor signs in on another device: this one is told and asked to log in again.
        V2TIMManager.getInstance().injectOffline("u1001", false);
        // The offline notice comes as a dialog whose view holds the asserted text; the wait polls
        // until both the dialog and that text exist.
        run.waitFor(() -> AppRun.dialog() != null && AppRun.find(AppRun.dialog().getWindow().getDecorView(), "登录状态异常") != null);
        ServiceRun.confirm("确定");
        assertEquals(LoginActivity.class, run.next().getClass());
    }

    @Test
    public void serviceCodeFollowsTheModuleAndTheConsultKind() {
        // Known module keys map to fixed codes; unknown or empty keys give an empty string rather
        // than null.
        assertEquals("10049", ImManager.getServiceCode("servemodule_netrevisit"));
        assertEquals("10126", ImManager.getServiceCode("servemodule_fragmentconsult"));
        assertEquals("", ImManager.getServiceCode("servemodule_unknown"));
        assertEquals("", ImManager.getServiceCode(""));
        // The consult key alone gives 10011 before either write below. After that its code follows
        // the value stored under servemodule_other, so each write changes the next result:
        // pharconsult gives 10180 and nurse gives 10181.
        assertEquals("10011", ImManager.getServiceCode("servemodule_consult"));
        SpUtils.getDefault().putString2("servemodule_other", "servemodule_pharconsult");
        assertEquals("10180", ImManager.getServiceCode("servemodule_consult"));
        SpUtils.getDefault().putString2("servemodule_other", "servemodule_nurse");
        assertEquals("10181", ImManager.getServiceCode("servemodule_consult"));
    }
}
