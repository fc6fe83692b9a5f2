/*
 * Starts the app from a store that AppRun has emptied and checks that the launcher screen leads to
 * login. Native graphics mode makes the saved screenshot show real drawing.
 */
package com.landatro.doctormrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.landatro.doctormrb.ui.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start: MainApplication, then the launcher FlashActivity, followed to the screen
 * it lands on. Prints that screen and writes its screenshot under target/. (The start of a
 * logged-in doctor, to HomeActivity, is HomeActivityTest.ticketReLoginShowsHomeAndMineWithUnreadBadge.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void freshStoreLandsOnLogin() throws Exception {
        // Checks that Robolectric created the application class named in the manifest, so that
        // class's setup has run before the launch.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        Activity screen = run.start();
        AppRun.show(screen, "start-logged-out");
        assertEquals(LoginActivity.class, screen.getClass());
    }
}
