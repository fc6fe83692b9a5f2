/*
 * Plays the page's JavaScript side against the hybrid container. Each test opens the nurse-service
 * page as the logged-in doctor and posts bridge messages into the registered JS interface. It then
 * checks what the activity evaluates back into the WebView, the activities it starts, its toasts
 * and its popups. post idles the main looper after each message so any work the bridge queued has
 * run before assertions. Installed map apps and permission answers are set up through Robolectric,
 * so the missing-app, denied and granted branches are each reached from the test.
 */
package com.landatro.mocire.hybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.ui.AccountUi;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * A8: the hybrid H5 container. The page's JS is the outside caller: a test does its part through
 * the bridge object the activity registers on its WebView ("ReactNativeWebView").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebviewBridgeTest {

    @Rule
    public final AppRun run = new AppRun();

    /** The nurse-service page, opened from its row on the Mine tab. */
    private WebviewBridgeActivity nursePage() {
        // Logs in, switches the bottom bar to the Mine tab, and idles so the tab's views exist
        // before the row is clicked.
        Activity home = run.login("13800000001");
        ((BottomNavigationBar) home.findViewById(R.id.bottom_bar)).selectTab(1);
        run.idle();
        home.findViewById(R.id.tv_nurse_service).performClick();
        return (WebviewBridgeActivity) run.next();
    }

    private static WebView web(Activity page) {
        return page.findViewById(R.id.webView);
    }

    /** What the page's JS does: window.ReactNativeWebView.postMessage(JSON {action, callbackId, parameters}). */
    private void post(Activity page, String action, String callbackId, JSONObject parameters) {
        JSONObject message = new JSONObject();
        message.put("action", action);
        message.put("callbackId", callbackId);
        // parameters travel as a JSON string inside the message, matching what the page sends, and
        // are left null when absent.
        message.put("parameters", parameters == null ? null : parameters.toJSONString());
        ((WebviewBridgeActivity.JsBridge) shadowOf(web(page)).getJavascriptInterface("ReactNativeWebView"))
                .postMessage(message.toJSONString());
        // Lets posted UI work, such as started activities and toasts, happen before the caller
        // asserts.
        run.idle();
    }

    private static JSONObject params(Object... keyValues) {
        JSONObject out = new JSONObject();
        // Pairs are read as key then value, so params("url", u) gives {"url": u}. An odd count
        // throws on the missing value.
        for (int i = 0; i < keyValues.length; i += 2) {
            out.put((String) keyValues[i], keyValues[i + 1]);
        }
        return out;
    }

    /** The message the native side last dispatched into the page. */
    private static String toPage(Activity page) {
        return shadowOf(web(page)).getLastEvaluatedJavascript();
    }

    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null when no popup was ever shown or the latest one was dismissed.
        return popup != null && popup.isShowing() ? popup : null;
    }

    @Test
    public void nursePageOpensWithTheDoctorAndPushesReplacesAndPopsPages() throws Exception {
        WebviewBridgeActivity page = nursePage();
        String url = shadowOf(web(page)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://www.example.com/nurse?data=") && url.endsWith("#/"));
        // The data query value is URL-encoded JSON between the first '=' and the '#'. It carries
        // the account info and the stored ticket.
        JSONObject data = JSON.parseObject(URLDecoder.decode(url.substring(url.indexOf("=") + 1, url.indexOf("#")), "UTF-8"));
        assertEquals("u1001", data.getJSONObject("accountInfo").getString("userId"));
        assertEquals(SpUtils.getDefault().getString("ticket"), data.getString("ticket"));
        // Opening the page also dispatches a viewWillAppear event into it.
        assertTrue(toPage(page).contains("'viewWillAppear'"));

        // A link the page follows: its own site stays in the bridged view, another site goes to the browser.
        WebViewClient client = shadowOf(web(page)).getWebViewClient();
        // Both links are taken over by the client. Same-site links load in this WebView, while the
        // other site is handed to the browser and leaves the loaded URL unchanged.
        assertTrue(client.shouldOverrideUrlLoading(web(page), "https://www.example.com/nurse#/help"));
        assertEquals("https://www.example.com/nurse#/help", shadowOf(web(page)).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(web(page), "https://outside.example.org/"));
        assertEquals("https://www.example.com/nurse#/help", shadowOf(web(page)).getLastLoadedUrl());
        Intent browser = AppRun.started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://outside.example.org/", browser.getDataString());

        post(page, "push", null, params("url", "https://www.example.com/nurse#/order"));
        // push opens a new container for the URL and leaves the current one running.
        Activity pushed = run.next();
        AppRun.show(pushed, "hybrid-pushed");
        assertEquals("https://www.example.com/nurse#/order", shadowOf(web(pushed)).getLastLoadedUrl());
        assertFalse(page.isFinishing());

        post(pushed, "replace", null, params("url", "https://www.example.com/nurse#/pay"));
        // replace opens the new page and finishes the page that asked.
        Activity replacing = run.next();
        assertEquals("https://www.example.com/nurse#/pay", shadowOf(web(replacing)).getLastLoadedUrl());
        assertTrue(pushed.isFinishing());

        // pop only finishes the page that asked, returning to the one below.
        post(replacing, "pop", null, null);
        assertTrue(replacing.isFinishing());
        assertFalse(page.isFinishing());
    }

    @Test
    public void callsAndOffersTheInstalledMapApps() {
        WebviewBridgeActivity page = nursePage();
        // callPhone opens the dialer with the number as a tel URI, without placing the call.
        post(page, "callPhone", null, params("data", "0731-88880000"));
        Intent dial = AppRun.started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0731-88880000"), dial.getData());

        // The destination carries coordinates for each map app. The route opened later must use
        // the entry of the app picked.
        JSONObject place = params("destination", "长沙示范医院", "location",
                params("baidu", params("lat", "28.11", "lon", "112.91"), "gaode", params("lat", "28.10", "lon", "112.90")));
        // With no map app installed, no chooser opens; a toast appears instead.
        post(page, "callMap", null, params("data", place));
        assertNull(popup());
        assertEquals("请安装第三方地图方可导航", ShadowToast.getTextOfLatestToast());

        install("com.baidu.BaiduMap");
        install("com.autonavi.minimap");
        post(page, "callMap", null, params("data", place));
        PopupWindow maps = popup();
        assertEquals(Arrays.asList("百度地图", "高德地图", "取消"), AppRun.texts(maps.getContentView()));
        // Row 1 is the second installed app, and its route URI takes the name and the coordinates
        // from its own entry.
        AccountUi.tapRow(maps.getContentView().findViewById(R.id.recycleview), 1);
        Intent route = AppRun.started();
        assertTrue(route.getDataString(), route.getDataString().startsWith("androidamap://route?")
                && route.getDataString().contains("dname=长沙示范医院&dlat=28.10&dlon=112.90"));
        assertFalse(maps.isShowing());
    }

    @Test
    public void positionGoesBackToThePageOnceLocationIsAllowed() {
        WebviewBridgeActivity page = nursePage();
        post(page, "getLatitudeAndLongitude", "cb-1", null);
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        // The position request first asks for location permission with this request code.
        assertEquals(1000, asked.requestCode);
        page.onRequestPermissionsResult(1000, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Denying every requested permission only toasts; nothing is sent to the page.
        assertEquals("您未同意获取位置权限，无法获取您的位置信息！", ShadowToast.getTextOfLatestToast());

        // Fixes the location the app will read, so the reply's numbers are known.
        AccountUi.locateAt(28.2, 112.9);
        page.onRequestPermissionsResult(1000, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        run.waitFor(() -> toPage(page).contains("cb-1"));
        // The reply names the callback id. Its responseData is a JSON string whose latitude and
        // longitude are themselves strings.
        assertTrue(toPage(page), toPage(page).contains(
                "{\"callbackId\":\"cb-1\",\"responseData\":\"{\\\"latitude\\\":\\\"28.2\\\",\\\"longitude\\\":\\\"112.9\\\"}\"}"));
    }

    @Test
    public void pickedPicturesGoBackToThePageAsBase64() throws Exception {
        WebviewBridgeActivity page = nursePage();
        // An album-only source gives a popup with only the album choice and cancel.
        post(page, "chooseImage", "cb-2", params("data", params("count", "2", "sourceType", Collections.singletonList("album"))));
        assertEquals(Arrays.asList("从相册选择", "取消"), AppRun.texts(popup().getContentView()));
        AppRun.tap(popup().getContentView(), "从相册选择");
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(188, gallery.requestCode);

        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        run.idle();
        assertTrue(toPage(page), toPage(page).contains("\"callbackId\":\"cb-2\"")
                && toPage(page).contains("data:image/jpeg;base64," + Base64.encodeToString(new byte[]{1, 2, 3}, Base64.NO_WRAP)));
    }

    @Test
    public void cameraOpensOnceCameraAndStorageAreAllowed() {
        WebviewBridgeActivity page = nursePage();
        // Without a sourceType, the popup also offers the camera.
        post(page, "chooseImage", "cb-3", params("data", params("count", "1")));
        AppRun.tap(popup().getContentView(), "拍照");
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        // The camera asks for storage and camera together, in that order.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                Arrays.asList(asked.requestedPermissions));
        // Granted on the application as well, so later permission checks inside the activity pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        run.idle();
        assertEquals(909, shadowOf(page).getNextStartedActivityForResult().requestCode);
        // Once the camera is launched, the choice popup is dismissed.
        assertNull(popup());
    }

    @Test
    public void medicalBrowseOpensTheReactNativeReportPage() {
        WebviewBridgeActivity page = nursePage();
        // pushNative with MedicalBrowse opens the React Native screen. It stores the report params
        // and the token under the keys that screen reads.
        post(page, "pushNative", null, params("url", "MedicalBrowse",
                "data", params("lookReportAndVisitParmas", "{\"visitId\":\"1\"}", "sourceModule", "consult", "tokenStr", "tk")));
        assertEquals(ReactNativeActivity.class.getName(), AppRun.started().getComponent().getClassName());
        assertEquals("PatientCounseling_MedicalBrowse", SpUtils.getDefault().getString("moduleName"));
        assertEquals("{\"visitId\":\"1\"}", SpUtils.getDefault().getString("lookReportAndVisitParmas"));
        assertEquals("tk", SpUtils.getDefault().getString("is_token"));
    }

    private static void install(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        // Registering the package makes the app's installed-app check find that map app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
