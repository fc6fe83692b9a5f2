/*
 * Tests the Mine tab as the seed doctor u1001, reached as the second tab after login. openMine
 * switches tabs, waits for the logout row, and drains every started intent the login queued, so
 * later checks see only what the row taps start. tapAndFollow taps a row by its label and asserts
 * which activity it launched. Each test edits the store before login when it needs a different
 * server answer, and reads results from SpUtils, the BJCA preferences, toasts, started services or
 * the store's sessions.
 */
package com.landatro.doctormrb.ui.main.mine;

import static com.landatro.doctormrb.ui.main.patient.Screen.find;
import static com.landatro.doctormrb.ui.main.patient.Screen.tab;
import static com.landatro.doctormrb.ui.main.patient.Screen.tap;
import static com.landatro.doctormrb.ui.main.patient.Screen.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.untils.UpdateVersionService;
import com.landatro.doctormrb.ui.login.LoginActivity;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.landatro.doctormrb.ui.main.home.activity.AdvertisActivity;
import com.landatro.doctormrb.ui.main.patient.Screen;
import com.landatro.doctormrb.ui.shareapp.ShareAppActivity;
import com.landatro.mocire.hybird.WebviewBridgeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cn.org.bjca.signet.coss.component.core.utils.PreferenceUtils;
import server.Store;

/** The Mine tab of the main screen (MineFragment), driven as the seed doctor 张明. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp")
public class MineTabTest {

    @Rule
    public final AppRun run = new AppRun();
    private Store store;

    @Before
    public void setUp() {
        // One store shared by the test and its fake server; edits made here are what the server
        // answers with.
        store = run.server.store();
    }

    /** Logs in (hospital 100001 shows no Patients tab, so Mine is the second tab). */
    private HomeActivity openMine() {
        HomeActivity home = (HomeActivity) run.login("13800000001");
        // Index 1 because this hospital's tab bar has no Patients tab.
        tab(home, 1);
        waitText("退出登录");
        // started returns null once nothing is queued, and only then does the loop end.
        while (AppRun.started() != null) {
            // drops what the login started
        }
        return home;
    }

    private Intent tapAndFollow(String row, Class<?> expected) {
        tap(row);
        // Waits on a peek so that the started intent is still queued for the next line.
        Screen.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = AppRun.started();
        // The row label is the failure message, so a wrong launch names the row.
        assertEquals(row, expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void menuRowsOpenTheirPages() throws Exception {
        HomeActivity home = openMine();
        assertNotNull(find("张明"));
        AppRun.show(home, "mine");

        tapAndFollow("个人资料", ReactNativeActivity.class);
        assertEquals("MyInfo", SpUtils.getDefault().getString("moduleName"));
        tapAndFollow("修改密码", ReactNativeActivity.class);
        assertEquals("ModifyPsw", SpUtils.getDefault().getString("moduleName"));
        // ModifyType 4 is left in SpUtils together with the module name for the password screen.
        assertEquals("4", SpUtils.getDefault().getString("ModifyType"));
        tapAndFollow("积分管理", ReactNativeActivity.class);
        assertEquals("Integral_Manage", SpUtils.getDefault().getString("moduleName"));
        Intent contact = tapAndFollow("联系我们", AdvertisActivity.class);
        assertEquals("联系我们", contact.getStringExtra("targetName"));
        // The nurse-service URL is the one the home tab's service list carried (service 10185).
        Intent nurse = tapAndFollow("护理服务", WebviewBridgeActivity.class);
        assertTrue(nurse.getStringExtra("webUrl").startsWith("https://www.example.com/nurse?"));
        // The page gets the cached user as JSON under userInfo.
        assertEquals("u1001", JSON.parseObject(JSON.parseObject(nurse.getStringExtra("data")).getString("userInfo")).getString("userId"));
    }

    @Test
    public void pointsNeedABoundHisAccount() {
        // bindHisStatus 0 means no HIS account is bound; points then show the notice and launch
        // nothing.
        store.find("doctors", "userId", "u1001").put("bindHisStatus", "0");
        openMine();
        tap("积分管理");
        assertNull(AppRun.started());
        assertNotNull(find("未开通互联网医院出诊权限，请联系信息科"));
    }

    @Test
    public void caCertificateDownloads() {
        openMine();
        tap("CA证书下载");
        Screen.waitFor(() -> "Ca证书下载成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The certificate download stores the user's QR number in the BJCA SDK's own preferences,
        // separate from SpUtils.
        String qrNo = PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "CERT_USER");
        assertTrue(qrNo, qrNo.startsWith("QR"));
        assertEquals("CA-CLIENT-1001", SpUtils.getDefault().getString("BJCA_SDK_CLIENTID"));
    }

    @Test
    public void versionCheckAndWifiSwitch() {
        openMine();
        tap("网络设置");
        // The row's tap only queues the intent, so NetConfig is launched by hand to drive its
        // switch.
        Activity netConfig = run.launch(NetConfig.class, new Intent());
        netConfig.findViewById(R.id.sureCheckWlan).performClick();
        AppRun.settle();
        assertTrue(SpUtils.getDefault().getBoolean("surecheckwlan", false));
        netConfig.findViewById(R.id.sureCheckWlan).performClick();
        AppRun.settle();
        // The second click turns the stored flag back off, so a toggle is checked in both
        // directions.
        assertEquals(false, SpUtils.getDefault().getBoolean("surecheckwlan", false));
        netConfig.finish();

        tap("版本更新");
        Screen.waitFor(() -> "已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));

        // A server version above the installed one makes the next check offer an update dialog.
        store.object("appVersion").put("version", "9.9.9");
        tap("版本更新");
        waitText("立即更新");
        // Granted before the update tap, since the download needs storage write access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap("立即更新");
        Screen.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateVersionService.class.getName(), service.getComponent().getClassName());
        // The service receives the APK address from the server's appVersion record.
        assertEquals("https://download.example/app.apk", service.getStringExtra("url"));
    }

    @Test
    public void shareAppOpensTheQrPage() throws Exception {
        openMine();
        Intent share = tapAndFollow("分享APP", ShareAppActivity.class);
        assertEquals("https://img.example/app_qr.png", share.getStringExtra("app_download_qr_url"));
        AppRun.show(run.launch(ShareAppActivity.class, share), "share-app");
    }

    @Test
    public void logoutEndsTheSessionAndClearsTheStores() {
        openMine();
        // The ticket is read before logout so that its session can be looked up once the user has
        // logged out.
        String ticket = SpUtils.getDefault().getString("ticket");
        assertNotNull(store.find("sessions", "ticket", ticket));
        tap("退出登录");
        tap("确定");
        Screen.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), AppRun.started().getComponent().getClassName());
        assertNull(store.find("sessions", "ticket", ticket));
        // After logout, the ticket preference reads as an empty string and the user cache is null.
        assertEquals("", SpUtils.getDefault().getString("ticket"));
        assertNull(CacheManager.getInstance().getUser());
    }
}
