// Stand-in for the missing part of the Tencent IM UI kit (com.tencent.qcloud.tim.uikit).
// The kit tells the IM cloud when the app comes back to the foreground (for its offline push);
// there is no cloud here, so this does nothing.
package com.tencent.qcloud.tim.uikit.utils;

import android.app.Activity;
import android.app.Application;

public class TIMActivityLifecycleUtil {
    private static final TIMActivityLifecycleUtil INSTANCE = new TIMActivityLifecycleUtil();

    public static TIMActivityLifecycleUtil getInstance() {
        return INSTANCE;
    }

    public void activityLifecleBack2Foreground(Application application, Activity foregroundActivity) {
    }
}
