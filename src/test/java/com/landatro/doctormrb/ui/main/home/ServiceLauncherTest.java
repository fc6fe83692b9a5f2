/*
 * Drives the home screen's service grid under Robolectric with one test per dispatch branch, each
 * reading back where a tap on a grid entry leads. Each test first edits the fake server's store
 * through the live objects that find and list return: a service's sort, status or page type, or
 * the doctor's consult accounts. It then logs in and taps the entry by its shown name. The helpers
 * chain: first raises a service's sort, tap calls first and then logs in, and addService clones
 * service 10011 under a new code. Results are read from the started intent, the moduleName
 * preference in SpUtils, the latest toast, or a showing dialog found by its text.
 */
package com.landatro.doctormrb.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSONObject;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.services.consult.HisTipActivity;
import com.landatro.doctormrb.services.consult.OpenRevisitTipActivity;
import com.landatro.doctormrb.ui.Register.RegisterActitity;
import com.landatro.doctormrb.ui.main.home.activity.AdvertisActivity;
import com.landatro.mocire.hybird.WebviewBridgeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** C3 the service launcher: a tap on the home grid dispatches by serviceCode (one test a branch). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceLauncherTest {

    /**
     * Login phone used by most tests; the assertions pair it with the store's doctor u1001.
     */
    private static final String DOCTOR = "13800000001";
    /**
     * JUnit builds a new test instance per test, so each test gets its own AppRun and server
     * store.
     */
    @Rule
    public final AppRun run = new AppRun();

    /** The location and phone-state permissions the consult services ask for, already granted. */
    private static void grantLocation() {
        // After this, the shadow application reports all three permissions as granted to every
        // later permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_PHONE_STATE);
    }

    /** Puts the service first on the home grid (the grid shows the highest sort first). */
    private JSONObject first(String code) {
        // find hands back the stored object itself, so the put below changes what the server later
        // serves; sort is kept as a string like the store's other fields.
        JSONObject service = run.server.store().find("services", "serviceCode", code);
        service.put("sort", "99");
        return service;
    }

    /** The showing dialog that shows the given text, or null. */
    private static Dialog dialogWith(String text) {
        // getShownDialogs also keeps dialogs that were shown and later dismissed, so isShowing
        // filters those out; the first showing match wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && AppRun.texts(d.getWindow().getDecorView()).contains(text)) return d;
        }
        return null;
    }

    /** Logs in and taps the service on the home grid (the service is put first on the grid). */
    private Activity tap(String code) {
        // The name is read before login because the grid is tapped by its visible label, not by
        // code.
        String name = first(code).getString("serviceName");
        Activity home = run.login(DOCTOR);
        AppRun.tap(home.findViewById(R.id.rcv_business), name);
        return home;
    }

    /** Adds a service of hospital 100001 to the store, like 10011 but with the given code and page type. */
    private JSONObject addService(String code, String name, String pageType, String url) {
        // The clone is shallow, but top-level puts on it leave 10011 untouched; without the clone
        // the puts would rename 10011 itself.
        JSONObject service = (JSONObject) run.server.store().find("services", "serviceCode", "10011").clone();
        service.put("serviceCode", code);
        service.put("serviceName", name);
        service.put("targetPageType", pageType);
        service.put("targetUrl", url);
        // Appended to the live list, so every later request sees the new service.
        run.server.store().list("services").add(service);
        return service;
    }

    private JSONObject accounts() {
        // consultAccounts maps a serviceCode to an entry with code and type fields, for example
        // 10011 and 10113 in these tests.
        return run.server.store().find("doctors", "userId", "u1001").getJSONObject("consultAccounts");
    }

    private void assertReactModule(String module) {
        // A React screen is picked through the moduleName preference rather than an intent extra,
        // so both the activity and the preference are checked.
        assertEquals(ReactNativeActivity.class.getName(), run.awaitStarted().getComponent().getClassName());
        assertEquals(module, SpUtils.getDefault().getString("moduleName"));
    }

    @Test
    public void knowledgeOpensItsReactModule() {
        tap("10028");
        assertReactModule("KnowledgeMedical");
    }

    @Test
    public void criticalValuesOpenTheirReactModule() {
        tap("10089");
        assertReactModule("CricitalVlue");
    }

    @Test
    public void preHospitalConsultOpensItsReactModuleOnceOpened() {
        // Status 1 marks the service as opened; serviceNotOpenedOnlyTellsSo taps the same 10219
        // without it.
        run.server.store().find("services", "serviceCode", "10219").put("status", "1");
        tap("10219");
        assertReactModule("PreHospitalConsult");
    }

    @Test
    public void serviceNotOpenedOnlyTellsSo() {
        tap("10219");
        // Runs the main looper so the toast posted by the tap exists before it is read.
        run.idle();
        assertEquals("该服务暂未开通，敬请期待", ShadowToast.getTextOfLatestToast());
        // A null here means the tap launched no activity at all.
        assertNull(AppRun.started());
    }

    @Test
    public void caseDiscussionAsksAnUnregisteredUserToRegister() {
        // Raised before login; this test logs in by itself because the user is a different one,
        // who has not registered a phone.
        first("10012");
        Activity login = run.login("13800000002");
        // This user is asked to change the password first; "later" goes on to the home screen.
        AppRun.dialog().cancel();
        // follow moves from the login screen to the screen it started.
        Activity home = run.follow(login);
        AppRun.tap(home.findViewById(R.id.rcv_business), "病例讨论");
        Dialog dialog = dialogWith("您需要注册手机号后才能使用该服务");
        // The dialog's button is found by its label inside the dialog's own decor view.
        AppRun.tap(dialog.getWindow().getDecorView(), "立即注册");
        assertEquals(RegisterActitity.class.getName(), run.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void pharmacistConsultChecksThePharmacyAccount() {
        grantLocation();
        addService("10113", "药师咨询", "0", "");
        // Type 3 on the 10113 account selects the pharmacy branch; the launch is an implicit
        // intent, so its action is compared, and servemodule records which branch ran.
        accounts().getJSONObject("10113").put("type", "3");
        tap("10113");
        assertEquals("com.JXZLDoctor.hessian.services.consult", run.awaitStarted().getAction());
        assertEquals("servemodule_pharconsult", SpUtils.getDefault().getString("servemodule"));
    }

    @Test
    public void consultWithoutPermissionShowsTheNotice() {
        grantLocation();
        addService("10181", "护理咨询", "0", "");
        // 10181 has no consultAccounts entry, which ends at the no-permission notice; waitFor
        // polls because the check goes through the server.
        tap("10181");
        run.waitFor(() -> dialogWith("未开通互联网医院出诊权限，请联系信息科") != null);
    }

    @Test
    public void consultWithoutHisAccountOpensTheHisTip() {
        grantLocation();
        // An account with code 1 and an empty type; the code travels unchanged as the tip screen's
        // code extra.
        accounts().put("10011", JSONObject.parseObject("{\"code\":\"1\",\"type\":\"\"}"));
        tap("10011");
        Intent tip = run.awaitStarted();
        assertEquals(HisTipActivity.class.getName(), tip.getComponent().getClassName());
        assertEquals("1", tip.getStringExtra("code"));
    }

    @Test
    public void netRevisitNotOpenedTellsSoThenShowsTheApplicationPending() {
        // Reports the draw-over-other-apps permission as granted to the app.
        ShadowSettings.setCanDrawOverlays(true);
        // Without furthAccount, the first tap on 10049 ends at the no-permission notice.
        run.server.store().find("doctors", "userId", "u1001").remove("furthAccount");
        Activity home = tap("10049");
        run.waitFor(() -> dialogWith("未开通互联网医院出诊权限，请联系信息科") != null);
        // Dismissed so that the lookup cannot match this stale dialog after the second tap.
        dialogWith("未开通互联网医院出诊权限，请联系信息科").dismiss();
        JSONObject application = new JSONObject();
        application.put("userId", "u1001");
        // A pending application for u1001 turns the same tap into the revisit tip screen with code
        // 5.
        run.server.store().list("openApplications").add(application);
        // Taps home directly, because calling tap() again would log in a second time.
        AppRun.tap(home.findViewById(R.id.rcv_business), "网络复诊");
        Intent tip = run.awaitStarted();
        assertEquals(OpenRevisitTipActivity.class.getName(), tip.getComponent().getClassName());
        assertEquals("5", tip.getStringExtra("code"));
    }

    @Test
    public void applyingForTheServiceIsRecorded() {
        // Logs in only to get a session; the home screen is closed so the tip screen is the one
        // under test.
        run.login(DOCTOR).finish();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenRevisitTipActivity.class).putExtra("code", "1");
        Activity tip = run.launch(OpenRevisitTipActivity.class, intent);
        tip.findViewById(R.id.bt_app).performClick();
        // Polls the store until the application submitted by bt_app appears for u1001.
        run.waitFor(() -> !run.server.store().where("openApplications", a -> "u1001".equals(a.getString("userId"))).isEmpty());
    }

    @Test
    public void nursingWebPageOpensInTheAppBrowser() {
        tap("10185");
        Intent web = run.awaitStarted();
        assertEquals(AdvertisActivity.class.getName(), web.getComponent().getClassName());
        // The address is service 10185's targetUrl, passed through unchanged.
        assertEquals("https://www.example.com/nurse", web.getStringExtra("targeturl"));
    }

    @Test
    public void addressPageOpensInTheAppBrowser() {
        tap("10182");
        Intent web = run.awaitStarted();
        assertEquals(AdvertisActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("院内公告", web.getStringExtra("targetName"));
    }

    @Test
    public void thirdPartyPageGetsTheDoctorsFields() {
        // Page type 4 with field names in the query; the launcher replaces the whole query string.
        addService("20001", "第三方服务", "4", "https://www.example.com/h5?userId&mobile");
        tap("20001");
        Intent web = run.awaitStarted();
        assertEquals(AdvertisActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("targeturl");
        // The doctor's fields travel encrypted in one "parameters" value.
        assertTrue(url, url.startsWith("https://www.example.com/h5?parameters=") && url.length() > 60);
    }

    @Test
    public void hybridPageOpensTheHybridScreen() {
        addService("20002", "混合页面", "6", "https://www.example.com/hybrid");
        tap("20002");
        assertEquals(WebviewBridgeActivity.class.getName(), run.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void closedPageTypeOnlyTellsSo() {
        // Page type 2 ends in a toast and no launch.
        addService("20003", "暂停服务", "2", "");
        tap("20003");
        run.idle();
        assertEquals("暂未开通此服务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherServicesOpenTheGeneralReactModule() {
        // Page type 0 on a code with no branch of its own falls through to the general moduleelse
        // module.
        addService("20004", "其他服务", "0", "");
        tap("20004");
        assertReactModule("moduleelse");
    }
}
