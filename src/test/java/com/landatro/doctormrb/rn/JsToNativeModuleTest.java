/*
 * Exercises the native module that the React Native pages call, one type string at a time. RnPage
 * opens an RN screen from a view id on the home screen, exposes the module as js, and collects
 * what the module sends back to JS as events by name. operateNative takes a type and a string
 * argument and acts on its own, while operateNativeForBack returns a map at once. Each test first
 * shapes the device with Robolectric shadows or the test server's store. It then checks SpUtils,
 * the cached user in CacheManager, started intents, dialogs, toasts or the chat messages ChatFlow
 * records per group.
 */
package com.landatro.doctormrb.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.dorredor.baseframe.utils.SpUtils;
import com.facebook.react.bridge.ReadableNativeMap;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.landatro.doctormrb.chat.activity.ChatFlow;
import com.landatro.doctormrb.chat.activity.NetRevistConversationActivity;
import com.landatro.doctormrb.ui.login.LoginActivity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.landatro.doctormrb.ui.selecthospital.SelectHospitalAvtivity;
import com.landatro.doctormrb.view.dialog.CallUpDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The native module MocireApp as the JS of the React Native pages calls it: the doctor opens a page
 * from the app, the test does the page's JS part (operateNative / operateNativeForBack with each
 * type's arguments) and checks what the app does with it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JsToNativeModuleTest {

    @Rule
    public final AppRun run = new AppRun();
    /**
     * Rebuilt for every test in setUp; open and attach point it at the current RN screen, and its
     * event lists keep growing across calls within one test.
     */
    private RnPage page;

    @Before
    public void setUp() throws Exception {
        page = new RnPage(run);
    }

    /**
     * Read fresh at each call, so assertions see what the last module call wrote; it is null once
     * exitApp has cleared the session.
     */
    private static LoginDto user() {
        return CacheManager.getInstance().getUser();
    }

    @Test
    public void editHosPicksAHospitalThatModifyHosBackStores() throws Exception {
        // Both location permissions are granted so the hospital screen's position lookup is not
        // refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The device has a position, so the hospital list loads.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.2);
        here.setLongitude(112.9);
        here.setTime(System.currentTimeMillis());
        // Gives the location manager a current position so the hospital list has somewhere to load
        // from.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
        // open returns the page itself, so the module call chains onto it.
        page.open(R.id.tv_per_mater).js.operateNative("editHos", "");

        assertEquals("2", SpUtils.getDefault().getString("sl_hospital"));
        // peek leaves the started intent queued, so run.next can still launch the hospital screen
        // from it.
        ShadowActivity.IntentForResult request = shadowOf(page.screen).peekNextStartedActivityForResult();
        // editHos starts the hospital screen for result with request code 3, after storing "2"
        // under sl_hospital.
        assertEquals(3, request.requestCode);
        Activity hospitals = run.next();
        assertEquals(SelectHospitalAvtivity.class, hospitals.getClass());
        run.waitFor(() -> AppRun.find(hospitals.getWindow().getDecorView(), "南昌示范医院") != null);
        AppRun.tap(hospitals, "南昌示范医院");
        assertTrue(hospitals.isFinishing());
        assertEquals(4, shadowOf(hospitals).getResultCode());
        // receiveResult hands result code 4 and the chosen hospital back to the RN screen, so the
        // module's result handling runs and emits the single editHos event read next.
        shadowOf(page.screen).receiveResult(request.intent, 4, shadowOf(hospitals).getResultIntent());

        List<Object> edited = page.events("editHos");
        assertEquals(1, edited.size());
        // The event payload is a JSON string of the chosen hospital, parsed here and then sent
        // back unchanged through modifyHosBack.
        JSONObject hospital = JSON.parseObject((String) edited.get(0));
        assertEquals("100002", hospital.getString("hospitalNo"));
        // The page shows the choice, then hands it back to native code.
        page.js.operateNative("modifyHosBack", hospital.toJSONString());
        assertEquals("南昌示范医院", user().getOpenHospitalInfo().getHospitalName());
        assertEquals("100002", user().getOpenHospitalInfo().getHospitalNo());
    }

    @Test
    public void bindHisBackFromTheLoginBindPageEntersHome() throws Exception {
        // An invalid HIS account sends the doctor from login to the RN bind page.
        run.server.store().find("doctors", "mobile", "13800000001").getJSONObject("hisAccountInfo").put("validFlag", "0");
        // With validFlag 0 the login ends on the RN bind page instead of home; attach points the
        // page at that screen, which has stored BindHis as its module name.
        page.attach((ReactNativeActivity) run.login("13800000001"));
        assertEquals("BindHis", SpUtils.getDefault().getString("moduleName"));

        // bindHisBack writes the HIS account into the cached user, marks it bound with "1", sets
        // is_login to "1" and starts home with the user as a Serializable extra.
        page.js.operateNative("bindHisBack",
                "{\"deptCode\":\"D02\",\"doctorId\":\"H2002\",\"hisAccount\":\"zm2\",\"realName\":\"张明明\"}");

        assertEquals("H2002", user().getHisAccountInfo().getDoctorId());
        assertEquals("1", user().getBindHisStatus());
        assertEquals("1", SpUtils.getDefault().getString("is_login"));
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The real name in the extra comes from the JSON, so the bind data is merged into the user
        // before home starts.
        assertEquals("张明明", ((LoginDto) home.getSerializableExtra("loginDto")).getRealName());
    }

    @Test
    public void bindEmrBackFromTheAccountPageRefreshesMine() throws Exception {
        // This entry stores "0" under BindFrom before the RN page opens.
        page.open(R.id.tv_mine_number);
        assertEquals("0", SpUtils.getDefault().getString("BindFrom"));

        page.js.operateNative("bindEmrBack",
                "{\"emrAccount\":\"zm9\",\"emrUserId\":\"E9\",\"realName\":\"张明新\",\"userId\":\"u1001\"}");
        // Idling lets the home screen's refresh reach the Mine name view before it is read.
        run.idle();

        assertEquals("E9", user().getEmrAccountInfo().getEmrUserId());
        assertEquals("张明新", ((TextView) page.home.findViewById(R.id.tv_mine_name)).getText().toString());
    }

    @Test
    public void ticketErrorEndsTheSessionThroughHome() throws Exception {
        // ticketError ends the session by way of home, so pending work must run before the login
        // screen is looked for.
        page.open(R.id.tv_per_mater).js.operateNative("ticketError", "");
        run.idle();

        assertTrue(page.screen.isFinishing());
        // Unlike exitApp, this sets the login flag to "0" rather than clearing it.
        assertEquals("0", SpUtils.getDefault().getString("is_login"));
        assertEquals(LoginActivity.class, run.next().getClass());
    }

    @Test
    public void exitAppClearsTheStoreButTheAgreement() throws Exception {
        // exitApp does its work within the call, so the checks follow without idling.
        page.open(R.id.tv_per_mater).js.operateNative("exitApp", "");

        assertTrue(page.screen.isFinishing());
        // The store is cleared except for agree_read, so is_login reads as an empty string while
        // the agreement answer remains.
        assertEquals("", SpUtils.getDefault().getString("is_login"));
        assertEquals("agreeread", SpUtils.getDefault().getString("agree_read"));
        assertEquals(null, user());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void pictureTypesOpenGalleryAndCameraAndSendTheResultToJs() throws Exception {
        // Camera and storage permissions are granted up front, so neither type stops at a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        page.open(R.id.tv_per_mater);

        page.js.operateNative("NativeChoosePicture", "");
        run.idle();
        // get, unlike peek, removes the intent, so the camera request below is the next one read.
        ShadowActivity.IntentForResult pick = shadowOf(page.screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(page.screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("/sdcard/DCIM/x.jpg"))));
        // A picked file URI reaches JS as its plain path in an RntakePicture event.
        assertEquals(Collections.singletonList("/sdcard/DCIM/x.jpg"), page.events("RntakePicture"));

        // A camera app is installed on the device.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // This entry lets the package manager resolve the image-capture intent to an installed
        // activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(capture,
                new ResolveInfo() {{
                    activityInfo = new ActivityInfo();
                    activityInfo.packageName = "camera";
                    activityInfo.name = "Camera";
                }});
        page.js.operateNative("NativeCamera", "");
        run.idle();
        ShadowActivity.IntentForResult shot = shadowOf(page.screen).getNextStartedActivityForResult();
        // The camera request uses code 2; its thumbnail comes back in the data extra, here a 4x3
        // bitmap.
        assertEquals(2, shot.requestCode);
        shadowOf(page.screen).receiveResult(shot.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)));
        // Events accumulate: index 0 is the gallery path and index 1 is the camera picture as
        // Base64 JPEG, whose decoded width of 4 shows the bitmap was encoded unscaled.
        String jpeg = (String) page.events("RntakePicture").get(1);
        byte[] bytes = Base64.decode(jpeg, Base64.DEFAULT);
        assertEquals(4, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
    }

    /**
     * Builds a consult whose order id doubles as the group id, so ChatFlow.lastMessage(orderId)
     * finds what the module sent for it; sex, age and card number feed the chat title checked
     * below.
     */
    private static String consult(String orderId) {
        return "{\"furthConsultOrderId\":\"" + orderId + "\",\"groupId\":\"" + orderId + "\",\"patientName\":\"林晨\","
                + "\"sex\":\"2\",\"age\":\"52\",\"cardType\":\"1\",\"cardNo\":\"C9\",\"pUserId\":\"puPF01\","
                + "\"dUserId\":\"u1001\",\"pid\":\"PF01\",\"medicalRecordId\":\"\",\"timestamp\":0}";
    }

    @Test
    public void nrChatOpensTheNetRevisitChatOfThePatient() throws Exception {
        page.open(R.id.tv_per_mater).js.operateNative("NRChat", consult("F001"));

        // NRChat switches the stored module to net revisit, stores the patient's IM id as
        // hisuserid and caches the consult before opening the chat.
        assertEquals("servemodule_netrevisit", SpUtils.getDefault().getString("servemodule"));
        assertEquals("puPF01", SpUtils.getDefault().getString("hisuserid"));
        assertEquals("F001", CacheManager.getInstance().getNetRevisit().getFurthConsultOrderId());
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NetRevistConversationActivity.class.getName(), chat.getComponent().getClassName());
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chatInfo");
        assertEquals("F001", info.getId());
        // The chat name joins the patient name, the label for sex "2" and the age with commas,
        // then puts the card number on its own line.
        assertEquals("林晨,女,52\n就诊卡号：C9", info.getChatName());
    }

    @Test
    public void chatTypesSendTheirCardsToTheOrderGroup() throws Exception {
        page.open(R.id.tv_per_mater);
        // Chat cards go through the IM SDK, so the test waits until the SDK reports it is logged
        // in.
        run.waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        // Types that carry no consult of their own send to this cached one, group F902.
        CacheManager.getInstance().saveNetRevisit(JSON.parseObject(consult("F902"), ListFurthConsult.class));

        // Report notes go one by one; the page closes after the last.
        page.js.operateNative("sendRequestNote", "{\"responseData\":{\"index\":\"0\",\"length\":\"2\",\"name\":\"血常规\"}}");
        // The first of two notes sends type 23 and stores a message id, and the page stays open
        // while notes remain.
        assertEquals(23, ChatFlow.lastMessage("F902").getIntValue("type"));
        assertFalse(SpUtils.getDefault().getString("suveryrecordmessageid").isEmpty());
        assertFalse(page.screen.isFinishing());
        // Index 1 of length 2 is the last note, so this send also closes the page.
        page.js.operateNative("sendRequestNote", "{\"responseData\":{\"index\":\"1\",\"length\":\"2\",\"name\":\"尿常规\"}}");
        assertEquals("尿常规", ChatFlow.lastMessage("F902").getJSONObject("content").getString("name"));
        assertTrue(page.screen.isFinishing());

        // Each of these sends its card and copies its id into the cached consult: medicalRecordId
        // with type 18, and admInpId with type 805 below.
        page.js.operateNative("sendNRMedicalrecord", "{\"status\":\"1\",\"medicalRecordId\":\"MR9\"}");
        assertEquals(18, ChatFlow.lastMessage("F902").getIntValue("type"));
        assertEquals("MR9", CacheManager.getInstance().getNetRevisit().getMedicalRecordId());

        page.js.operateNative("sendApplyHospital", "{\"status\":\"1\",\"admInpId\":\"A7\"}");
        assertEquals(805, ChatFlow.lastMessage("F902").getIntValue("type"));
        assertEquals("A7", CacheManager.getInstance().getNetRevisit().getAdmInpId());

        // The stored module is set to net revisit, whose code from getServiceCode is 10049, the
        // same service code the phrase carries.
        SpUtils.getDefault().putString2("servemodule", "servemodule_netrevisit");
        page.js.operateNative("CommonLanguageBackNative", "{\"phraseType\":\"2\",\"serviceCode\":\"10049\",\"content\":\"请按时服药\"}");
        // This card's type is read as the string "904", unlike the integer types above.
        assertEquals("904", ChatFlow.lastMessage("F902").getString("type"));

        // sendMedicine carries its own consult, so its card goes to group F903 and not to the
        // cached F902.
        page.js.operateNative("sendMedicine", "{\"conversationType\":\"1\",\"isBackToNative\":\"0\","
                + "\"netRevisit\":" + consult("F903") + ",\"params\":{\"recipeId\":\"R1\"}}");
        JSONObject medicine = ChatFlow.lastMessage("F903");
        assertEquals(17, medicine.getIntValue("type"));
        assertEquals("R1", medicine.getJSONObject("content").getString("recipeId"));
    }

    @Test
    public void caBatchSignNewIsSignedByHomeAndAnsweredToJs() throws Exception {
        // Switches home to the Mine tab, where the certificate download entry is.
        page.mine();
        // The doctor has downloaded the CA certificate from the Mine tab.
        page.home.findViewById(R.id.tv_ca_download).performClick();
        // The download counts as done once a client id has been stored.
        run.waitFor(() -> !SpUtils.getDefault().getString("BJCA_SDK_CLIENTID").isEmpty());
        page.open(R.id.tv_per_mater);

        // The batch variant takes a JSON list of jobs and answers with one caSignResult event
        // holding a native map.
        page.js.operateNative("yxCaBatchSignNew", "{\"signJobList\":[\"处方R1\",\"处方R2\"]}");
        run.waitFor(() -> !page.events("caSignResult").isEmpty());

        Map<String, Object> result = ((ReadableNativeMap) page.events("caSignResult").get(0)).toHashMap();
        // This variant reports success in a hex form, unlike the plain "0" that yxCaBatchSign
        // sends.
        assertEquals("0x00000000", result.get("errCode"));
    }

    @Test
    public void yxCaBatchSignAnswersJsOnceTheDeviceHasACertificate() throws Exception {
        // Before any certificate exists, the call only shows a toast and sends nothing to JS.
        page.open(R.id.tv_per_mater).js.operateNative("yxCaBatchSign", "处方R1");
        run.idle();
        assertEquals("本地暂无证书，请重启应用下载证书", ShadowToast.getTextOfLatestToast());
        assertTrue(page.events("caSignResult").isEmpty());

        // The net-revisit entry on Home downloads the device certificate, then opens its list.
        BottomNavigationBar tabs = page.home.findViewById(R.id.bottom_bar);
        // The wait ends once the entry has started its next activity; tab 1 is then selected again
        // so the page can be reopened from Mine.
        tabs.selectTab(0);
        AppRun.tap(page.home, "网络复诊");
        run.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        tabs.selectTab(1);
        // With the certificate now on the device, the same call answers JS with errCode "0" and a
        // success message.
        page.open(R.id.tv_per_mater).js.operateNative("yxCaBatchSign", "处方R1");
        run.waitFor(() -> !page.events("caSignResult").isEmpty());

        Map<String, Object> result = ((ReadableNativeMap) page.events("caSignResult").get(0)).toHashMap();
        assertEquals("0", result.get("errCode"));
        assertEquals("签名成功", result.get("errMsg"));
    }

    @Test
    public void phoneTypesHandTheirWorkToThePhone() throws Exception {
        page.open(R.id.tv_per_mater);

        page.js.operateNative("examPacsDetail", "https://pacs.example/view?id=9");
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://pacs.example/view?id=9", view.getDataString());

        page.js.operateNative("sendMobileMessage", "{\"mobile\":\"13900000001\",\"sendMsg\":\"请按时复诊\"}");
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("smsto:13900000001", sms.getDataString());
        assertEquals("请按时复诊", sms.getStringExtra("sms_body"));

        String phones = "[{\"name\":\"林晨\",\"phone\":\"13900000001\"}]";
        page.js.operateNative("callMobile", phones);
        assertFalse(ShadowDialog.getLatestDialog() instanceof CallUpDialog);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        page.js.operateNative("callMobile", phones);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CallUpDialog);
        page.js.operateNative("callMobile", "[]");
        assertEquals("手机号为空！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * endpoint holds the path and the api-version to send. The envelope map is posted as JSON to
     * the URL that buildUrl makes, and try-with-resources closes the response after its body is
     * read.
     */
    private String post(String[] endpoint, Map<String, Object> envelope) throws Exception {
        Request request = new Request.Builder().url(ApiEndpoints.buildUrl(endpoint[0]))
                .header("api-version", endpoint[1])
                .post(RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(envelope))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /**
     * Parameters for addOrEditGroup; only the group name differs between the two requests, so each
     * can be found in the server store afterwards.
     */
    private static ReadableNativeMap group(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", "u1001");
        params.put("groupName", name);
        params.put("groupOrder", "3");
        return new ReadableNativeMap(params);
    }

    @Test
    public void operateNativeForBackSignsRequestsTheServerAccepts() throws Exception {
        page.open(R.id.tv_per_mater);

        // signParams returns the full envelope for the plain parameters, and the server accepts it
        // as posted.
        String plain = post(ApiEndpoints.addOrEditGroup, page.js.operateNativeForBack("signParams", group("复诊随访")).toHashMap());
        assertEquals("0", JSON.parseObject(plain).getString("errCode"));
        // signParams_aes puts the parameters, encrypted, into bizContent; AESDecrypt gives them
        // back, and the server accepts this envelope too.
        Map<String, Object> aes = page.js.operateNativeForBack("signParams_aes", group("化疗随访")).toHashMap();
        assertEquals("化疗随访", JSON.parseObject(page.js.AESDecrypt((String) aes.get("bizContent"))).getString("groupName"));
        assertEquals("0", JSON.parseObject(post(ApiEndpoints.addOrEditGroup, aes)).getString("errCode"));
        assertNotNull(run.server.store().find("attentionGroups", "groupName", "复诊随访"));
        assertNotNull(run.server.store().find("attentionGroups", "groupName", "化疗随访"));

        // transAudio writes the decoded Base64 to a file and returns its path; the bytes must
        // round-trip exactly.
        byte[] audio = {1, 2, 3, 4};
        Map<String, Object> saved = page.js.operateNativeForBack("transAudio", new ReadableNativeMap(
                Collections.singletonMap("base64Str", Base64.encodeToString(audio, Base64.NO_WRAP)))).toHashMap();
        assertTrue(Arrays.equals(audio, Files.readAllBytes(new File((String) saved.get("audioPath")).toPath())));

        // A camera photo: too big for the page until scaled.
        int[] noise = new int[1600 * 1200];
        Random random = new Random(1);
        for (int i = 0; i < noise.length; i++) noise[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        Bitmap.createBitmap(noise, 1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        String big = Base64.encodeToString(photo.toByteArray(), Base64.NO_WRAP);
        String scaled = (String) page.js.operateNativeForBack("scalePhoto",
                new ReadableNativeMap(Collections.singletonMap("base64Str", big))).toHashMap().get("scaledBase64");
        byte[] small = Base64.decode(scaled, Base64.DEFAULT);
        // The scaled result must be smaller than the original, at most 201 * 1024 = 205,824 bytes,
        // and narrower than 1600 pixels.
        assertTrue(small.length < photo.size() && small.length <= 201 * 1024);
        assertTrue(BitmapFactory.decodeByteArray(small, 0, small.length).getWidth() < 1600);

        // decodeDicFromBase64String decodes UTF-8 text encoded with Base64.DEFAULT, line breaks
        // included.
        assertEquals("检查单", page.js.decodeDicFromBase64String(Base64.encodeToString("检查单".getBytes("UTF-8"), Base64.DEFAULT)));
    }

    @Test
    public void refreshTypesReachTheScreensThatListen() throws Exception {
        page.open(R.id.tv_per_mater);

        // The test server's first critical-value record now reports 5; critivalRefresh makes home
        // reload it, and the count shows once tab 0 is selected.
        run.server.store().list("criticals").getJSONObject(0).put("recordCount", "5");
        page.js.operateNative("critivalRefresh", "");
        ((BottomNavigationBar) page.home.findViewById(R.id.bottom_bar)).selectTab(0);
        run.waitFor(() -> AppRun.texts(page.home).contains("未处理危急值：5"));

        // The head icon URL is written straight into the cached user.
        page.js.operateNative("modifyHeadIcon", "https://img.example/head/u1001.png");
        assertEquals("https://img.example/head/u1001.png", user().getHeadIcon());

        // The department choice is stored as code and name under two keys, and the page closes.
        page.js.operateNative("switchDepartments", "{\"deptCode\":\"D02\",\"deptName\":\"胸外科\"}");
        assertEquals("D02", SpUtils.getDefault().getString("DoctorDeptList"));
        assertEquals("胸外科", SpUtils.getDefault().getString("DoctorDeptName"));
        assertTrue(page.screen.isFinishing());
    }
}
