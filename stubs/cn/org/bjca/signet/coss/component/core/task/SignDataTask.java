package cn.org.bjca.signet.coss.component.core.task;

import android.os.Handler;

import cn.org.bjca.signet.coss.component.core.activity.SignetCossApiActivity;

/**
 * Part of the stand-in for the BJCA signet SDK: signs the given text with the device certificate.
 */
public class SignDataTask implements Runnable {
    private final SignetCossApiActivity activity;
    private final Handler handler;
    private final String data;

    public SignDataTask(SignetCossApiActivity activity, Handler handler, String data) {
        this.activity = activity;
        this.handler = handler;
        this.data = data;
    }

    @Override
    public void run() {
        TaskSteps.sign(activity, handler, data);
    }
}
