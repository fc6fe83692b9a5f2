package lib.module.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import lib.base.face.detect.FaceDetectActivity;
import lib.core.ui.activity.ActivityHandler;

/**
 * Stand-in for an outside app module's activity delegate (lib.module.app, no known published
 * name), a plug-in the app hands a screen and a bundle to. The module itself is not part of this
 * repository: it reports itself ready, and onCreate opens the face-detection screen for the
 * bundle's "requestCode", which hands the bundle back with the captured face.
 */
public class ActivityDelegate implements ActivityHandler {

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onCreate(Activity activity, Bundle bundle) {
        activity.startActivityForResult(new Intent(activity, FaceDetectActivity.class).putExtra("bundle", bundle), bundle.getInt("requestCode"));
    }
}
