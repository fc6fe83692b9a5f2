package lib.module.app;

import android.app.Activity;
import android.os.Bundle;

import lib.core.ui.activity.ActivityHandler;

/**
 * Stand-in for an outside app module's activity delegate (lib.module.app, no known published
 * name), a plug-in the app hands a screen and a bundle to. The module itself is not part of this
 * repository: it reports itself ready, and onCreate has no module screen to open.
 */
public class ActivityDelegate implements ActivityHandler {

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onCreate(Activity activity, Bundle bundle) {
    }
}
