package cn.org.bjca.signet.coss.component.core.task;

import android.os.Handler;
import android.text.TextUtils;

import cn.org.bjca.signet.coss.component.core.activity.SignetCossApiActivity;
import cn.org.bjca.signet.coss.component.core.exception.ErrorInfo;
import cn.org.bjca.signet.coss.component.core.utils.MessageDispatcher;

/**
 * Part of the stand-in for the BJCA signet SDK: checks a scanned sign id without changing the
 * certificate status; an empty id fails.
 */
public class IdCheckTask implements Runnable {
    private final SignetCossApiActivity activity;
    private final Handler handler;

    public IdCheckTask(SignetCossApiActivity activity, Handler handler, int statusCode) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(activity.bundle.getString("BUNDLE_KEY_SIGN_ID"))) {
            MessageDispatcher.send(new ErrorInfo("签名编号为空"), handler);
        } else {
            MessageDispatcher.send(2020, null, handler);
        }
    }
}
