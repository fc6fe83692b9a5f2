/*
 * Robolectric tests for CossManager and UserStateCallback. Every listener call is recorded as a
 * string in seen, and toasts are read through ShadowToast. The first test runs the whole order: a
 * state query fails without a certificate, requestCert downloads one, the next query returns 200,
 * then sign and batchSign each add one result. The second test checks that failures only toast.
 * The third feeds CossGetUserStateResult values straight into the callback to check how each code
 * is mapped.
 */
package app.signet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.org.bjca.signet.coss.bean.CossGetUserStateResult;

/**
 * J15: CA signing through CossManager as the home screen drives it (CaLoginCallback,
 * ServeModuleCallback, RefreshCallback): the user state with no certificate on the phone is an
 * error, which requests one; then the state is active and texts are signed. Then the result codes
 * the callbacks map to toasts and listener calls.
 */
@RunWith(RobolectricTestRunner.class)
public class CossManagerTest {

    // One CA profile for every call: CossManager keeps the SDK made on its first call.
    private static final String API = "https://ca.example/coss";
    private static final String CLIENT = "client-1001";
    private static final String OPEN_ID = "open-1001";
    private static final String QR = "qr-1001";
    private static final String HOSPITAL = "100001";

    private Application app;
    /**
     * JUnit builds a new instance for each test, so every test starts with this list empty.
     */
    private final List<String> seen = new ArrayList<>();

    /**
     * States are recorded as "state <code>" and errors as "error <code>", so one list shows the
     * order of both.
     */
    private final UserStateListener states = new UserStateListener() {
        @Override
        public void onUserState(String userState) {
            seen.add("state " + userState);
        }

        @Override
        public void onError(String errCode, String errMsg) {
            seen.add("error " + errCode);
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so callbacks delivered through it have
        // happened before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noCertificateIsRequestedThenTextsAreSigned() {
        CossManager manager = CossManager.getInstance();
        manager.getUserState(app, API, CLIENT, OPEN_ID, HOSPITAL, states);
        idle();
        // Exactly one call, and it is an error: with no certificate on the phone, the state query
        // reports no state.
        assertEquals(1, seen.size());
        assertTrue(seen.get(0).startsWith("error "));

        manager.requestCert(app, API, CLIENT, QR, HOSPITAL, () -> seen.add("downloaded"));
        idle();
        // The download listener adds "downloaded" as the second entry, and a success toast is
        // shown.
        assertEquals("downloaded", seen.get(1));
        assertEquals("证书下载成功", ShadowToast.getTextOfLatestToast());

        manager.getUserState(app, API, CLIENT, OPEN_ID, HOSPITAL, states);
        idle();
        assertEquals("state 200", seen.get(2));

        manager.sign(app, API, CLIENT, OPEN_ID, "{\"recordId\":\"R1\"}", seen::add);
        idle();
        // sign hands the listener a JSON string, which must carry errCode 0x00000000 and a
        // non-empty signature.
        JSONObject signed = JSON.parseObject(seen.get(3));
        assertEquals("0x00000000", signed.getString("errCode"));
        assertTrue(signed.getString("signature").length() > 0);

        manager.batchSign(app, API, CLIENT, OPEN_ID, new ArrayList<>(Arrays.asList("R1", "R2")), seen::add);
        idle();
        // Two ids yield a single batch result, so seen grows from four entries to five.
        assertEquals(5, seen.size());
    }

    @Test
    public void failedRequestAndSignShowTheSdkMessageAndCallNoListener() {
        CossManager manager = CossManager.getInstance();
        manager.sign(app, API, CLIENT, OPEN_ID, "text", seen::add);
        idle();
        // Only a non-empty toast is required here; the message is whatever the SDK returns.
        String noCert = ShadowToast.getTextOfLatestToast().toString();
        assertTrue(noCert.length() > 0);

        // A profile without its certificate number: the download fails, code appended.
        manager.requestCert(app, API, CLIENT, "", HOSPITAL, () -> seen.add("downloaded"));
        idle();
        // The pattern requires some text followed by 0x and exactly eight hex digits at the end,
        // such as a message ending in 0x81400003.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().matches(".+0x[0-9A-Fa-f]{8}"));

        manager.batchSign(app, API, CLIENT, OPEN_ID, new ArrayList<>(), seen::add);
        idle();
        // An empty id list adds nothing, and the failures above called no listener either, so seen
        // stays empty.
        assertTrue(seen.isEmpty());
    }

    @Test
    public void userStatesMapToToastsOrTheListener() {
        // The callback is built directly and results are fed in by hand, so each mapping runs with
        // no SDK call and no looper.
        UserStateCallback callback = new UserStateCallback(CossManager.getInstance(), states, app);
        String[][] blocked = {
                {"89005003", "您的信息不存在，请联系信息科管理员添加"},
                {"89005004", "您的账号已注销，请联系信息科管理员添加"},
                {"89005005", "您的账号已冻结，请联系信息科管理员"},
        };
        // Each blocking state code shows its own fixed text and never reaches the listener.
        for (String[] state : blocked) {
            callback.onGetUserState(new CossGetUserStateResult("0x00000000", "sdk", state[0]));
            assertEquals(state[1], ShadowToast.getTextOfLatestToast());
        }
        // A user the CA does not know: the SDK message, or the fixed text when it has none.
        callback.onGetUserState(new CossGetUserStateResult("0x81400003", "证书用户不存在", "null"));
        assertEquals("证书用户不存在", ShadowToast.getTextOfLatestToast());
        callback.onGetUserState(new CossGetUserStateResult("0x81400003", "", "null"));
        assertEquals("您的信息不存在，请联系信息科管理员添加", ShadowToast.getTextOfLatestToast());
        assertTrue(seen.isEmpty());

        // A different error code reaches onError, and a result with state 200 reaches onUserState,
        // recorded in that order.
        callback.onGetUserState(new CossGetUserStateResult("0x81400009", "网络异常", "null"));
        callback.onGetUserState(new CossGetUserStateResult("0x00000000", "", "200"));
        assertEquals(Arrays.asList("error 0x81400009", "state 200"), seen);
    }
}
