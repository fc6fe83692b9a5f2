/*
 * Covers login by password and by SMS code on the launcher screen, and where each server reply
 * leads: home, a refusal toast, a blacklist dialog, a password-change prompt, EMR binding or a
 * disabled-hospital refusal. passwordLogin types both fields, taps login, waits for whichever
 * result shows first and returns the next started intent, or null when the screen stayed. Server
 * data is edited through run.server.store() before login to choose the outcome. Stored preferences
 * are read afterwards to check what the app saved.
 */
package com.landatro.doctormrb.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSONObject;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.landatro.doctormrb.view.dialog.CustomDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** B1: login by password or SMS code, from the launcher, and where each login result leads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {

    @Rule
    public final AppRun run = new AppRun();

    /** Logs in by password and returns the intent the result fired (not started). */
    private Intent passwordLogin(Activity login, String mobile, String password) {
        AppRun.type(login, R.id.edit_phone, mobile);
        AppRun.type(login, R.id.edit_pwd, password);
        login.findViewById(R.id.login_btn).performClick();
        // Any of three results ends the wait: a toast, a CustomDialog or a queued started
        // activity; peek leaves that intent queued for AppRun.started().
        run.waitFor(() -> ShadowToast.getTextOfLatestToast() != null || AppRun.dialog() instanceof CustomDialog
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AppRun.started();
    }

    @Test
    public void smsCodeLoginGoesHome() throws Exception {
        Activity login = run.start();
        // Switches the screen to code login, which uses the auth field in place of the password.
        login.findViewById(R.id.login_style_vercode).performClick();
        AppRun.type(login, R.id.edit_phone, "13800000001");
        login.findViewById(R.id.bt_reset_auth).performClick();
        run.waitFor(() -> "验证码发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Once the code is sent, the send button counts down from 59 seconds.
        assertTrue(AppRun.texts(login).contains("59秒后重新获取验证码"));
        // The real code is read back from the store for that mobile.
        AppRun.type(login, R.id.et_register_auth, run.server.store().smsCode("13800000001"));
        login.findViewById(R.id.login_btn).performClick();

        Activity home = run.follow(login);
        AppRun.show(home, "login-code-home");
        assertEquals(HomeActivity.class, home.getClass());
        // is_login set to 1 and the ticket of u1001 show the login was saved locally.
        assertEquals("1", SpUtils.getDefault().getString("is_login"));
        assertEquals("长沙示范医院", ((android.widget.TextView) home.findViewById(R.id.tv_home_hospital)).getText().toString());
        assertEquals(run.server.store().ticketOf("u1001"), SpUtils.getDefault().getString("ticket"));
    }

    @Test
    public void wrongPasswordOrBadInputStaysOnLogin() {
        Activity login = run.start();
        // 654321 is the wrong password, so the server refuses it, no intent starts and no ticket
        // exists.
        assertNull(passwordLogin(login, "13800000001", "654321"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(run.server.store().ticketOf("u1001"));

        // each check on a fresh screen: the button takes one tap per 2 seconds
        ShadowToast.reset();
        // Toasts were reset just before, so the check reads only this attempt's toast; 1380000 has
        // seven digits and fails the mobile format.
        assertNull(passwordLogin(run.start(), "1380000", "123456"));
        assertEquals("手机号码格式不正确,请核对后重试！", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Five characters fail the six-character minimum.
        assertNull(passwordLogin(run.start(), "13800000001", "12345"));
        assertEquals("至少输入六位！", ShadowToast.getTextOfLatestToast());
        // After all three refusals, the store's session list must hold no live row for u1001.
        assertTrue(run.server.store().list("sessions").stream().noneMatch(s -> "u1001".equals(((JSONObject) s).getString("userId"))
                && "live".equals(((JSONObject) s).getString("state"))));
    }

    @Test
    public void blacklistedMobileGetsThePromptAndTheButtonBack() throws Exception {
        Activity login = run.start();
        login.findViewById(R.id.login_style_vercode).performClick();
        // This mobile is refused at the send step with a dialog rather than a toast, so the wait
        // is on the dialog.
        AppRun.type(login, R.id.edit_phone, "13800000099");
        login.findViewById(R.id.bt_reset_auth).performClick();
        run.waitFor(() -> AppRun.dialog() instanceof CustomDialog);
        AppRun.show(AppRun.dialog(), "login-906");
        assertTrue(AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("短信发送受限"));
        // The send button is enabled again after the refusal, so no countdown runs.
        assertTrue(login.findViewById(R.id.bt_reset_auth).isEnabled());
        assertNull(run.server.store().smsCode("13800000099"));
    }

    @Test
    public void firstPasswordAsksForAChange() {
        // u1002 still has the initial password (updatePasswordFlag "0")
        Activity login = run.start();
        // The first login with the initial password returns no intent, because a dialog first asks
        // for a password change.
        assertNull(passwordLogin(login, "13800000002", "123456"));
        // Choosing to change now opens the React Native screen with ModifyPsw and ModifyType 4
        // saved.
        AppRun.tap(AppRun.dialog().getWindow().getDecorView(), "立即修改");
        assertEquals(ReactNativeActivity.class.getName(), AppRun.started().getComponent().getClassName());
        assertEquals("ModifyPsw", SpUtils.getDefault().getString("moduleName"));
        assertEquals("4", SpUtils.getDefault().getString("ModifyType"));
        // putting the change off still logs in (u1002 is a plain doctor account: straight home)
        AppRun.dialog().cancel();
        run.idle();
        assertEquals(HomeActivity.class.getName(), AppRun.started().getComponent().getClassName());
    }

    /** An invalid HIS account goes to BindHis the same way: JsToNativeModuleTest.bindHisBackFromTheLoginBindPageEntersHome. */
    @Test
    public void invalidEmrAccountGoesToBinding() {
        // An EMR account marked invalid in the store sends the password login to the React Native
        // BindEmr page instead of home.
        run.server.store().find("doctors", "mobile", "13800000004").getJSONObject("emrAccountInfo").put("validFlag", "0");
        Intent next = passwordLogin(run.start(), "13800000004", "123456");
        assertEquals(ReactNativeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BindEmr", SpUtils.getDefault().getString("moduleName"));
    }

    @Test
    public void disabledHospitalIsRefused() {
        // Moving the doctor to hospital 100003 makes the server refuse the login with the
        // disabled-hospital toast, and the login screen stays open.
        run.server.store().find("doctors", "mobile", "13800000004").put("hospitalNo", "100003");
        Activity login = run.start();
        assertNull(passwordLogin(login, "13800000004", "123456"));
        assertEquals("医院禁用", ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing());
    }
}
