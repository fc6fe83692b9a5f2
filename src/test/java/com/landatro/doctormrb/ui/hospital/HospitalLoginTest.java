/*
 * Tests the hospital-account login. hospitalScreen sets a position, opens the hospital list from
 * the login screen, waits for rows, taps one and returns the hospital login screen that opens. The
 * row picked decides the flow: row 1 needs an SMS code as well as account and password, while row
 * 0 needs only account and password. Each test then checks the toast, the stored ticket or the
 * next screen against the server store.
 */
package com.landatro.doctormrb.ui.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.ui.AccountUi;
import com.landatro.doctormrb.ui.main.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** B3: hospital-account login, from the login screen's link through the hospital list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HospitalLoginTest {

    @Rule
    public final AppRun run = new AppRun();

    /**
     * Each call starts a fresh login screen, so a test can switch hospitals by calling it again.
     */
    private Activity hospitalScreen(int row) {
        AccountUi.locateAt(28.2, 112.9);
        Activity login = run.start();
        login.findViewById(R.id.tv_to_hos).performClick();
        Activity picker = run.next();
        RecyclerView list = picker.findViewById(R.id.select_hospital_recycler);
        // Rows arrive asynchronously; tapping before any exist would find no view holder.
        run.waitFor(() -> list.getAdapter().getItemCount() > 0);
        AccountUi.tapRow(list, row);
        return run.next();
    }

    private static void tapLogin(Activity hos) {
        AppRun.click(hos.findViewById(R.id.bt_login_hospital));
    }

    @Test
    public void smsVerifiedHospitalAccountGoesHome() throws Exception {
        Activity hos = hospitalScreen(1); // 南昌示范医院, emrVerify "2"
        AppRun.type(hos, R.id.et_register_phone, "chenjing");
        AppRun.type(hos, R.id.et_register_pwsd, "cj123456");
        // The code goes to the mobile linked to the account rather than to a typed number, and the
        // screen shows that mobile masked.
        hos.findViewById(R.id.bt_reset_auth).performClick();
        run.waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppRun.texts(hos).contains("验证码已发送到138****0005手机上"));
        // The code is read from the store under the account's linked mobile, which matches the
        // masked number shown on screen.
        AppRun.type(hos, R.id.et_hoslogin_auth, run.server.store().smsCode("13800000005"));
        tapLogin(hos);

        Activity home = run.follow(hos);
        AppRun.show(home, "hospital-login-home");
        assertEquals(HomeActivity.class, home.getClass());
        // u1005 is the userId behind the chenjing account; its server ticket must be the one saved
        // locally.
        assertEquals(run.server.store().ticketOf("u1005"), SpUtils.getDefault().getString("ticket"));
    }

    @Test
    public void refusesMissingCodeAndWrongPassword() throws Exception {
        Activity hos = hospitalScreen(1);
        AppRun.type(hos, R.id.et_register_phone, "chenjing");
        AppRun.type(hos, R.id.et_register_pwsd, "cj123456");
        // No code was requested, so the login is refused locally with a prompt to get one and
        // enter it.
        tapLogin(hos);
        assertEquals("请获取并录入验证码", ShadowToast.getTextOfLatestToast());

        hos = hospitalScreen(0); // 长沙示范医院, emrVerify "1": account and password only
        AppRun.type(hos, R.id.et_register_phone, "zhangming");
        AppRun.type(hos, R.id.et_register_pwsd, "wrong");
        tapLogin(hos);
        // On the account-and-password hospital the server refuses the wrong password; the wait
        // covers the asynchronous reply.
        run.waitFor(() -> "院内账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No session was issued for that doctor, and no screen was started.
        assertNull(run.server.store().ticketOf("u1001"));
        assertNull(AppRun.started());
    }

    @Test
    public void invalidHisAccountGoesToHisBinding() throws Exception {
        // The doctor's HIS account is marked invalid in the store before login, so the login leads
        // to the binding page instead of home.
        run.server.store().find("doctors", "mobile", "13800000001").getJSONObject("hisAccountInfo").put("validFlag", "0");
        Activity hos = hospitalScreen(0);
        AppRun.type(hos, R.id.et_register_phone, "zhangming");
        AppRun.type(hos, R.id.et_register_pwsd, "zm123456");
        tapLogin(hos);
        // awaitStarted waits for the next started intent, here the React Native screen, with
        // BindHis saved as its module.
        assertEquals(ReactNativeActivity.class.getName(), run.awaitStarted().getComponent().getClassName());
        assertEquals("BindHis", SpUtils.getDefault().getString("moduleName"));
    }
}
