/*
 * Maps the outcome of a sign-data retry the same way. Code 1 hands the message text to a new
 * SignDataTask thread kept in the static signThread. Code -2 records 0x11000001 and any other code
 * records 0x12200000, each with the text as ERR_MSG, before 2110 is sent to dispatchHandler.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.os.Handler;
import android.os.Message;

import cn.org.bjca.signet.coss.component.core.data.CossDataHolder;
import cn.org.bjca.signet.coss.component.core.task.SignDataTask;
import cn.org.bjca.signet.coss.component.core.utils.MessageDispatcher;

class SignDataRetryHandler extends Handler {
    final SignetCossApiActivity activity;

    SignDataRetryHandler(SignetCossApiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            String result = String.valueOf(message.obj);
            // Assigning signThread replaces the reference to any earlier task thread; that thread
            // is not stopped here.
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
