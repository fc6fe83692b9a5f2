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
import com.landatro.doctormrb.chat.activity.consultation.InitialConsultListActivity;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.rongcloud.main.CaseDiscussionActivity;
import com.landatro.doctormrb.services.consult.HisTipActivity;
import com.landatro.doctormrb.services.consult.OpenRevisitTipActivity;
import com.landatro.doctormrb.services.piececonsult.PieceConsultActivity;
import com.landatro.doctormrb.ui.Register.RegisterActitity;
import com.landatro.doctormrb.ui.main.MainScreens;
import com.landatro.doctormrb.ui.main.home.activity.AdvertisActivity;
import com.landatro.doctormrb.ui.main.home.apartment.DoctorRoundActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** C3 the service launcher: a tap on the home grid dispatches by serviceCode (one test a branch). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceLauncherTest {

    private static final String DOCTOR = "13800000001";
    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** The location and phone-state permissions the consult services ask for, already granted. */
    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_PHONE_STATE);
    }

    /** Logs in and taps the service on the home grid (the service is put first on the grid). */
    private Activity tap(String code) {
        String name = MainScreens.first(run, code).getString("serviceName");
        Activity home = MainScreens.login(run, DOCTOR);
        MainScreens.tap(home.findViewById(R.id.rcv_business), name);
        return home;
    }

    /** Adds a service of hospital 100001 to the store, like 10011 but with the given code and page type. */
    private JSONObject addService(String code, String name, String pageType, String url) {
        JSONObject service = (JSONObject) run.server.store().find("services", "serviceCode", "10011").clone();
        service.put("serviceCode", code);
        service.put("serviceName", name);
        service.put("targetPageType", pageType);
        service.put("targetUrl", url);
        run.server.store().list("services").add(service);
        return service;
    }

    private JSONObject accounts() {
        return run.server.store().find("doctors", "userId", "u1001").getJSONObject("consultAccounts");
    }

    private Intent started() {
        return MainScreens.awaitStart(run);
    }

    private void assertReactModule(String module) {
        assertEquals(ReactNativeActivity.class.getName(), MainScreens.target(started()));
        assertEquals(module, SpUtils.getDefault().getString("moduleName"));
    }

    @Test
    public void wardRoundOpensDoctorRound() {
        tap("10027");
        assertEquals(DoctorRoundActivity.class.getName(), MainScreens.target(started()));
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
        run.server.store().find("services", "serviceCode", "10219").put("status", "1");
        tap("10219");
        assertReactModule("PreHospitalConsult");
    }

    @Test
    public void serviceNotOpenedOnlyTellsSo() {
        tap("10219");
        run.idle();
        assertEquals("该服务暂未开通，敬请期待", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void caseDiscussionConnectsRongCloudThenOpensTheDiscussions() {
        tap("10012");
        assertEquals(CaseDiscussionActivity.class.getName(), MainScreens.target(started()));
        assertEquals("1", SpUtils.getDefault().getString("rong_dis_bind"));
        assertEquals("rc-u1001", SpUtils.getDefault().getString("rong_token"));
        assertTrue(run.server.store().find("rongTokens", "userId", "u1001") != null);
    }

    @Test
    public void caseDiscussionAsksAnUnregisteredUserToRegister() {
        MainScreens.first(run, "10012");
        Activity login = MainScreens.login(run, "13800000002");
        // This user is asked to change the password first; "later" goes on to the home screen.
        MainScreens.dialog().cancel();
        Activity home = run.follow(login);
        MainScreens.tap(home.findViewById(R.id.rcv_business), "病例讨论");
        Dialog dialog = MainScreens.dialogWith("您需要注册手机号后才能使用该服务");
        MainScreens.tap(dialog.getWindow().getDecorView(), "立即注册");
        assertEquals(RegisterActitity.class.getName(), MainScreens.target(started()));
    }

    @Test
    public void videoConsultOpensTheConsultScreenAfterImLogin() {
        grantLocation();
        tap("10180");
        Intent consult = started();
        assertEquals("com.JXZLDoctor.hessian.services.consult", consult.getAction());
        assertEquals("2", SpUtils.getDefault().getString("consult_type"));
        assertEquals("servemodule_pharconsult", SpUtils.getDefault().getString("servemodule_other"));
    }

    @Test
    public void pharmacistConsultChecksThePharmacyAccount() {
        grantLocation();
        addService("10113", "药师咨询", "0", "");
        accounts().getJSONObject("10113").put("type", "3");
        tap("10113");
        assertEquals("com.JXZLDoctor.hessian.services.consult", started().getAction());
        assertEquals("servemodule_pharconsult", SpUtils.getDefault().getString("servemodule"));
    }

    @Test
    public void consultWithoutPermissionShowsTheNotice() {
        grantLocation();
        addService("10181", "护理咨询", "0", "");
        tap("10181");
        run.waitFor(() -> MainScreens.dialogWith("未开通互联网医院出诊权限，请联系信息科") != null);
    }

    @Test
    public void consultWithoutHisAccountOpensTheHisTip() {
        grantLocation();
        accounts().put("10011", JSONObject.parseObject("{\"code\":\"1\",\"type\":\"\"}"));
        tap("10011");
        Intent tip = started();
        assertEquals(HisTipActivity.class.getName(), MainScreens.target(tip));
        assertEquals("1", tip.getStringExtra("code"));
    }

    @Test
    public void netRevisitNotOpenedOpensTheApplyTip() {
        ShadowSettings.setCanDrawOverlays(true);
        run.server.store().find("doctors", "userId", "u1001").remove("furthAccount");
        tap("10049");
        Intent tip = started();
        assertEquals(OpenRevisitTipActivity.class.getName(), MainScreens.target(tip));
        assertEquals("5", tip.getStringExtra("code"));
    }

    @Test
    public void applyingForTheServiceIsRecorded() {
        MainScreens.login(run, DOCTOR).finish();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenRevisitTipActivity.class).putExtra("code", "1");
        Activity tip = run.launch(OpenRevisitTipActivity.class, intent);
        tip.findViewById(R.id.bt_app).performClick();
        run.waitFor(() -> !run.server.store().where("openApplications", a -> "u1001".equals(a.getString("userId"))).isEmpty());
    }

    @Test
    public void nursingWebPageOpensInTheAppBrowser() {
        tap("10185");
        Intent web = started();
        assertEquals(AdvertisActivity.class.getName(), MainScreens.target(web));
        assertEquals("https://www.example.com/nurse", web.getStringExtra("targeturl"));
    }

    @Test
    public void quickBreastConsultOpensTheInitialConsultList() {
        addService("10125", "乳腺快速咨询", "0", "https://www.example.com/breast");
        tap("10125");
        Intent list = started();
        assertEquals(InitialConsultListActivity.class.getName(), MainScreens.target(list));
        assertEquals("https://www.example.com/breast", list.getStringExtra("targetUrl"));
    }

    @Test
    public void fragmentConsultOpensAfterImLogin() {
        tap("10126");
        assertEquals(PieceConsultActivity.class.getName(), MainScreens.target(started()));
        assertEquals("servemodule_fragmentconsult", SpUtils.getDefault().getString("servemodule"));
    }

    @Test
    public void addressPageOpensInTheAppBrowser() {
        tap("10182");
        Intent web = started();
        assertEquals(AdvertisActivity.class.getName(), MainScreens.target(web));
        assertEquals("院内公告", web.getStringExtra("targetName"));
    }

    @Test
    public void thirdPartyPageGetsTheDoctorsFields() {
        addService("20001", "第三方服务", "4", "https://www.example.com/h5?userId&mobile");
        tap("20001");
        Intent web = started();
        assertEquals(AdvertisActivity.class.getName(), MainScreens.target(web));
        String url = web.getStringExtra("targeturl");
        // The doctor's fields travel encrypted in one "parameters" value.
        assertTrue(url, url.startsWith("https://www.example.com/h5?parameters=") && url.length() > 60);
    }

    @Test
    public void hybridPageOpensTheHybridScreen() {
        addService("20002", "混合页面", "6", "https://www.example.com/hybrid");
        tap("20002");
        Intent page = started();
        System.out.println("HYBRID " + page);
        assertTrue(MainScreens.target(page) != null);
    }

    @Test
    public void closedPageTypeOnlyTellsSo() {
        addService("20003", "暂停服务", "2", "");
        tap("20003");
        run.idle();
        assertEquals("暂未开通此服务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherServicesOpenTheGeneralReactModule() {
        addService("20004", "其他服务", "0", "");
        tap("20004");
        assertReactModule("moduleelse");
    }
}
