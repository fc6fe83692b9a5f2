package cn.org.bjca.signet.coss.component.core.task;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.org.bjca.signet.coss.component.core.activity.SignetCossApiActivity;
import cn.org.bjca.signet.coss.component.core.exception.ErrorInfo;
import cn.org.bjca.signet.coss.component.core.utils.CertKeys;
import cn.org.bjca.signet.coss.component.core.utils.MessageDispatcher;
import cn.org.bjca.signet.coss.component.core.utils.PreferenceUtils;

/**
 * Part of the stand-in for the BJCA signet SDK: an activation code (BUNDLE_KEY_ACTIVE_CODE) gets
 * the device a certificate; an empty code fails.
 */
public class ActiveCodeTask implements Runnable {
    private final SignetCossApiActivity activity;
    private final Handler handler;
    private final Bundle bundle;

    public ActiveCodeTask(SignetCossApiActivity activity, Handler handler, Bundle bundle) {
        this.activity = activity;
        this.handler = handler;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(bundle.getString("BUNDLE_KEY_ACTIVE_CODE"))) {
            MessageDispatcher.send(new ErrorInfo("激活码为空"), handler);
        } else {
            PreferenceUtils.putString(activity, "CERT", CertKeys.newCert());
            MessageDispatcher.send(2020, null, handler);
        }
    }
}
