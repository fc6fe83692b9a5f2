package lib.sdk.core.init.app;

import android.app.Application;

/**
 * Stand-in for an outside SDK initialiser whose library has no known name. The app only calls
 * init(Application) at start-up; which SDK it started is unknown, so it does nothing.
 */
public final class SdkInitializer {

    public static void init(Application application) {
    }
}
