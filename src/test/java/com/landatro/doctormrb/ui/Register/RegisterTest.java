/*
 * Drives the doctor registration screen end to end against the server held by the AppRun rule.
 * Each test opens the screen from the login screen, picks a hospital from the located list,
 * requests an SMS code, fills the form and taps register. registerScreen, fill and tapRegister are
 * shared steps. The tests then check where the app went, which toast appeared and what the server
 * store recorded. The code must be requested after the mobile is typed, because the store keys the
 * code by that mobile.
 */
package com.landatro.doctormrb.ui.Register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSONObject;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.ui.AccountUi;
import com.landatro.doctormrb.ui.main.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** B2: a doctor registers from the login screen, with the hospital picked in the hospital list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterTest {

    /**
     * Every test here uses this one mobile: the refusal test checks that no doctor with it exists
     * afterwards, and the success test reads its SMS code and its record by it.
     */
    private static final String MOBILE = "13900000009";

    /**
     * The rule gives each test the app launch helpers and the server, whose store is reached
     * through run.server.store().
     */
    @Rule
    public final AppRun run = new AppRun();

    /**
     * Starts at the login screen and follows the register link; run.next() hands back the activity
     * that the click opened.
     */
    private Activity registerScreen() {
        Activity login = run.start();
        login.findViewById(R.id.login_tv_regist).performClick();
        return run.next();
    }

    /**
     * All three fields are rewritten on each call, so a later call replaces earlier input on the
     * same screen.
     */
    private void fill(Activity register, String code, String password) {
        AppRun.type(register, R.id.et_register_phone, MOBILE);
        AppRun.type(register, R.id.et_register_auth, code);
        AppRun.type(register, R.id.et_register_pwsd, password);
    }

    private static void tapRegister(Activity register) {
        AppRun.click(register.findViewById(R.id.bt_resgiter));
    }

    @Test
    public void registersWithThePickedHospitalAndGoesHome() throws Exception {
        // The position is set before the screen opens, so the hospital picker has a position to
        // list hospitals from.
        AccountUi.locateAt(28.2, 112.9);
        Activity register = registerScreen();
        register.findViewById(R.id.iv_rester_pow).performClick();
        Activity picker = run.next();
        RecyclerView list = picker.findViewById(R.id.select_hospital_recycler);
        // The list loads from the server asynchronously; waiting for three rows makes sure row 1
        // exists before it is tapped.
        run.waitFor(() -> list.getAdapter().getItemCount() == 3);
        AccountUi.tapRow(list, 1);
        run.idle();
        // Picking a row closes the picker and hands the hospital back to the register form, whose
        // texts then show that hospital's name.
        assertTrue(picker.isFinishing());
        assertTrue(AppRun.texts(register).contains("南昌示范医院"));

        AppRun.type(register, R.id.et_register_phone, MOBILE);
        register.findViewById(R.id.bt_reset_auth).performClick();
        // The wait ends once the store holds a code for this mobile, and that code is then typed
        // into the form.
        run.waitFor(() -> run.server.store().smsCode(MOBILE) != null);
        // The password abc123!@# mixes letters, digits and symbols; the refusal test shows this
        // format is accepted while abcd1234 is refused.
        fill(register, run.server.store().smsCode(MOBILE), "abc123!@#");
        ((CheckBox) register.findViewById(R.id.ctv_agreement)).setChecked(true);
        tapRegister(register);

        Activity home = run.follow(register);
        AppRun.show(home, "register-home");
        assertEquals(HomeActivity.class, home.getClass());
        JSONObject doctor = run.server.store().find("doctors", "mobile", MOBILE);
        // The hospital number of row 1 is saved with the new doctor's record.
        assertEquals("100002", doctor.getString("hospitalNo"));
        // The ticket saved locally must be the session the server issued for the new userId, which
        // shows the app logged in.
        assertEquals(run.server.store().ticketOf(doctor.getString("userId")), SpUtils.getDefault().getString("ticket"));
    }

    @Test
    public void refusesWithoutAgreementWeakPasswordOrWrongCode() {
        Activity register = registerScreen();
        // The agreement box is still unchecked, so the form is refused before the password or code
        // is looked at.
        fill(register, "000000", "abc123!@#");
        tapRegister(register);
        assertEquals("请阅读并同意《用户服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());

        ((CheckBox) register.findViewById(R.id.ctv_agreement)).setChecked(true);
        // abcd1234 has no symbol and is refused by the local format check, before any server call.
        fill(register, "000000", "abcd1234");
        tapRegister(register);
        assertEquals("密码格式不正确，请核对后重试！", ShadowToast.getTextOfLatestToast());

        // With a valid password the request reaches the server, which rejects the made-up code
        // 000000; the wait is needed because that toast arrives asynchronously.
        fill(register, "000000", "abc123!@#");
        tapRegister(register);
        run.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(run.server.store().find("doctors", "mobile", MOBILE));
        // None of the three refusals started a screen.
        assertNull(AppRun.started());
    }

    @Test
    public void registeredMobileGetsNoCode() {
        Activity register = registerScreen();
        // 13800000001 already belongs to a doctor in the store, so the server refuses to send a
        // code.
        AppRun.type(register, R.id.et_register_phone, "13800000001");
        register.findViewById(R.id.bt_reset_auth).performClick();
        run.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // The code button stays enabled, so no countdown began after the refusal.
        assertTrue(register.findViewById(R.id.bt_reset_auth).isEnabled());
        assertNull(run.server.store().smsCode("13800000001"));
    }
}
