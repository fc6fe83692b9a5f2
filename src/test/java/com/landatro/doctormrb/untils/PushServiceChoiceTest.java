/*
 * Each test poses as one ROM by overriding a system property, starts FlashActivity and waits for
 * SpUtils to hold a non-empty pushDeviceToken. The token is then compared with what the HMS and
 * MiPush clients report, to tell which channel supplied it.
 */
package com.landatro.doctormrb.untils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dorredor.baseframe.utils.SpUtils;
import com.huawei.hms.aaid.HmsInstanceId;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.ui.flash.FlashActivity;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import app.storage.AppPaths;

/**
 * A5, registration: once the privacy agreement is accepted, the start picks the push channel by
 * ROM (AppHelper.initPushService) and the channel's token lands in pushDeviceToken, which the
 * login request sends.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceChoiceTest {

    @Rule
    public final AppRun run = new AppRun();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Stored before any launch, so the start sees the agreement as already accepted and goes
        // on to push registration.
        SpUtils.getDefault().putString2("agree_read", "agreeread");
    }

    @After
    public void tearDown() {
        // A property override lasts beyond its test unless reset, which would make the next test
        // look like EMUI or MIUI.
        ShadowSystemProperties.reset();
    }

    private String tokenAfterStart() {
        run.launch(FlashActivity.class, new Intent());
        // Returns only once a token is stored; an empty string counts as not yet registered.
        run.waitFor(() -> !SpUtils.getDefault().getString("pushDeviceToken").isEmpty());
        return SpUtils.getDefault().getString("pushDeviceToken");
    }

    @Test
    public void emuiTakesTheHmsToken() {
        ShadowSystemProperties.override("ro.build.hw_emui_api_level", "21");
        assertEquals(HmsInstanceId.getInstance(app).getToken(null, "HCM"), tokenAfterStart());
        assertNull(MiPushClient.getRegId(app));
    }

    @Test
    public void miuiTakesTheXiaomiRegIdAndSubscribesTheTopic() {
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
        String token = tokenAfterStart();
        assertEquals(MiPushClient.getRegId(app), token);
        assertTrue(MiPushClient.getAllTopic(app).contains(AppPaths.versionName));
    }

    @Test
    public void otherRomsTakeTheGeTuiClientId() {
        // No ROM property is set here, so the token must be non-empty yet differ from both the HMS
        // token and the absent Xiaomi registration id.
        String token = tokenAfterStart();
        assertFalse(token.isEmpty());
        assertNull(MiPushClient.getRegId(app));
        assertNotEquals(HmsInstanceId.getInstance(app).getToken(null, "HCM"), token);
    }
}
