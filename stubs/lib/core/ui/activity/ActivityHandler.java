package lib.core.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for an outside UI library's activity-handler interface (lib.core.ui.activity, no known
 * published name): whether the handler is ready, and the hand-over of a screen with its bundle.
 */
public interface ActivityHandler {

    boolean isReady();

    void onCreate(Activity activity, Bundle bundle);
}
