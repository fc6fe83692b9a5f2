package app.push.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.JXZLDoctor.hessian.R;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.mocire.hybird.WebviewBridgeActivity;
import com.landatro.doctormrb.ui.flash.FlashActivity;
import com.landatro.mobilemrb.mipush.receiver.MiPushReceiver;
import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.Collections;

/**
 * A5, Xiaomi channel: the push service hands MiPushReceiver its register result and the tapped
 * push (its extras); type 20 opens the nursing-service page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XiaomiPushTest {

    private AppRun run;
    private Application app;

    @Before
    public void setUp() {
        run = new AppRun();
        app = RuntimeEnvironment.getApplication();
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
    }

    @After
    public void tearDown() {
        run.finishAll();
        run.stop();
        ShadowSystemProperties.reset();
    }

    @Test
    public void tappedType20OnClosedAppOpensTheNursingPage() throws Exception {
        Activity login = run.follow(run.launch(FlashActivity.class, new Intent()));
        AppRun.type(login, R.id.edit_phone, "13800000001");
        AppRun.type(login, R.id.edit_pwd, "123456");
        login.findViewById(R.id.login_btn).performClick();
        run.follow(login).finish();
        run.finishAll();

        new MiPushReceiver().onNotificationMessageClicked(app,
                new MiPushMessage(Collections.singletonMap("type", "20")));
        Activity screen = run.follow(null);
        AppRun.show(screen, "push-xiaomi-closed");
        assertEquals(WebviewBridgeActivity.class, screen.getClass());
        assertTrue(screen.getIntent().getStringExtra("webUrl").startsWith("https://www.example.com/nurse?"));
        assertFalse(SpUtils.getDefault().getBoolean("push_launcher"));
    }

    @Test
    public void failedRegistrationStoresNoToken() {
        new MiPushReceiver().onReceiveRegisterResult(app,
                new MiPushCommandMessage(MiPushClient.COMMAND_REGISTER, null, ErrorCode.ERROR_INVALID_PAYLOAD));
        assertEquals("", SpUtils.getDefault().getString("pushDeviceToken"));
    }
}
