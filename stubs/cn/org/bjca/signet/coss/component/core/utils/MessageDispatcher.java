package cn.org.bjca.signet.coss.component.core.utils;

import android.os.Handler;
import android.os.Message;

import cn.org.bjca.signet.coss.component.core.data.CossDataHolder;
import cn.org.bjca.signet.coss.component.core.exception.ErrorInfo;

/**
 * Part of the stand-in for the BJCA signet SDK: posts a step code to the activity's handler; an
 * error is written to the result map and ends the flow with 2111.
 */
public final class MessageDispatcher {
    public static void send(int what, Object obj, Handler handler) {
        Message.obtain(handler, what, obj).sendToTarget();
    }

    public static void send(ErrorInfo error, Handler handler) {
        CossDataHolder.resultMap.put("ERR_CODE", ErrorInfo.CODE);
        CossDataHolder.resultMap.put("ERR_MSG", error.getErrMsg());
        send(2111, null, handler);
    }
}
