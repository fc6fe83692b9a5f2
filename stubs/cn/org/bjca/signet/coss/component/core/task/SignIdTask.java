package cn.org.bjca.signet.coss.component.core.task;

import android.os.Handler;

import cn.org.bjca.signet.coss.component.core.activity.SignetCossApiActivity;

/**
 * Part of the stand-in for the BJCA signet SDK: signs the scanned sign id (BUNDLE_KEY_SIGN_ID).
 */
public class SignIdTask implements Runnable {
    private final SignetCossApiActivity activity;
    private final Handler handler;

    public SignIdTask(SignetCossApiActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        TaskSteps.sign(activity, handler, activity.bundle.getString("BUNDLE_KEY_SIGN_ID"));
    }
}
