/*
 * Robolectric tests that call MiPushReceiver directly, as the push SDK does, once with a clicked
 * notification and once with a failed register result. setUp overrides the ro.miui.ui.version.name
 * system property to V12. tearDown resets every override so that later tests see the default
 * properties.
 */
package app.push.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.mocire.hybird.WebviewBridgeActivity;
import com.landatro.mobilemrb.mipush.receiver.MiPushReceiver;
import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemProperties;

import java.net.URLDecoder;
import java.util.Collections;

/**
 * A5, Xiaomi channel: the push service hands MiPushReceiver its register result and the tapped
 * push (its extras); type 20 opens the nursing-service page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XiaomiPushTest {

    @Rule
    public final AppRun run = new AppRun();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
    }

    @After
    public void tearDown() {
        ShadowSystemProperties.reset();
    }

    @Test
    public void tappedType20OnClosedAppOpensTheNursingPage() throws Exception {
        run.login("13800000001").finish();
        run.finishAll();

        // The message carries only extras, with type set to 20. The receiver builds the target
        // screen and URL from that alone.
        new MiPushReceiver().onNotificationMessageClicked(app,
                new MiPushMessage(Collections.singletonMap("type", "20")));
        Activity screen = run.follow(null);
        AppRun.show(screen, "push-xiaomi-closed");
        assertEquals(WebviewBridgeActivity.class, screen.getClass());
        // The page URL is checked by shape: a query whose value is URL-encoded JSON, then the
        // #/serviceDetail fragment. The JSON is cut out between the first = and the #, decoded as
        // UTF-8, then parsed.
        String url = screen.getIntent().getStringExtra("webUrl");
        assertTrue(url, url.startsWith("https://www.example.com/nurse?") && url.endsWith("#/serviceDetail"));
        JSONObject data = JSON.parseObject(URLDecoder.decode(url.substring(url.indexOf("=") + 1, url.indexOf("#")), "UTF-8"));
        assertEquals("10185", data.getString("serviceCode"));
        // A closed-app launch through this receiver leaves push_launcher false.
        assertFalse(SpUtils.getDefault().getBoolean("push_launcher"));
    }

    @Test
    public void failedRegistrationStoresNoToken() {
        // A register command with an error result code and no arguments writes nothing, so
        // pushDeviceToken reads back as the empty default.
        new MiPushReceiver().onReceiveRegisterResult(app,
                new MiPushCommandMessage(MiPushClient.COMMAND_REGISTER, null, ErrorCode.ERROR_INVALID_PAYLOAD));
        assertEquals("", SpUtils.getDefault().getString("pushDeviceToken"));
    }
}
