package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.signet.coss.component.core.data.CossDataHolder;
import cn.org.bjca.signet.coss.component.core.exception.ErrorInfo;
import cn.org.bjca.signet.coss.component.core.utils.CertKeys;
import cn.org.bjca.signet.coss.component.core.utils.MessageDispatcher;
import cn.org.bjca.signet.coss.component.core.utils.PreferenceUtils;

/**
 * Part of the stand-in for the BJCA signet SDK: what its background steps share. There is no CA
 * server: a step succeeds with 2020 (success) or fails through MessageDispatcher's error path.
 */
final class TaskSteps {
    static void sign(Context context, Handler handler, String text) {
        if (!PreferenceUtils.hasCert(context)) {
            MessageDispatcher.send(new ErrorInfo("本地无证书"), handler);
        } else if (text == null || text.isEmpty()) {
            MessageDispatcher.send(new ErrorInfo("签名数据为空"), handler);
        } else {
            CossDataHolder.resultMap.put("SIGN_DATA", CertKeys.sign(PreferenceUtils.getString(context, "CERT"), text));
            MessageDispatcher.send(2020, null, handler);
        }
    }
}
