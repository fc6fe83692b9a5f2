package com.landatro.doctormrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.ui.flash.FlashActivity;
import com.landatro.doctormrb.ui.login.LoginActivity;
import com.landatro.doctormrb.ui.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start: MainApplication, then the launcher FlashActivity, followed to the screen
 * it lands on. Prints that screen and writes its screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void freshStoreLandsOnLogin() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        Activity screen = run.follow(run.launch(FlashActivity.class, new Intent()));
        AppRun.show(screen, "start-logged-out");
        assertEquals(LoginActivity.class, screen.getClass());
    }

    @Test
    public void loggedInDoctorLandsOnHome() throws Exception {
        Activity login = run.follow(run.launch(FlashActivity.class, new Intent()));
        AppRun.type(login, R.id.edit_phone, "13800000001");
        AppRun.type(login, R.id.edit_pwd, "123456");
        login.findViewById(R.id.login_btn).performClick();
        run.follow(login);

        Activity screen = run.follow(run.launch(FlashActivity.class, new Intent()));
        AppRun.show(screen, "start-logged-in");
        assertEquals(HomeActivity.class, screen.getClass());
    }
}
