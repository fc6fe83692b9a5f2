/*
 * Handles the outcome of a step that yields data to sign. Code 1 starts a SignDataTask on a new
 * thread, kept in the static signThread, with the message text. Code -2 records 0x11000001 and any
 * other code records 0x12200000, each with the message text as ERR_MSG, then sends 2110 to
 * dispatchHandler.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.os.Handler;
import android.os.Message;

import cn.org.bjca.signet.coss.component.core.data.CossDataHolder;
import cn.org.bjca.signet.coss.component.core.task.SignDataTask;
import cn.org.bjca.signet.coss.component.core.utils.MessageDispatcher;

class SignDataRequestHandler extends Handler {
    final SignetCossApiActivity activity;

    SignDataRequestHandler(SignetCossApiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            // String.valueOf turns a null obj into the text null, which is then passed on to the
            // task.
            String result = String.valueOf(message.obj);
            SignetCossApiActivity.signThread = new Thread(new SignDataTask(this.activity, this.activity.dispatchHandler, result));
            SignetCossApiActivity.signThread.start();
        } else if (message.what == -2) {
            CossDataHolder.resultMap.put("ERR_CODE", "0x11000001");
            CossDataHolder.resultMap.put("ERR_MSG", String.valueOf(message.obj));
            MessageDispatcher.send(2110, null, this.activity.dispatchHandler);
        } else {
            CossDataHolder.resultMap.put("ERR_CODE", "0x12200000");
            CossDataHolder.resultMap.put("ERR_MSG", String.valueOf(message.obj));
            MessageDispatcher.send(2110, null, this.activity.dispatchHandler);
        }

    }
}
