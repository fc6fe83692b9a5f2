/*
 * Receives the outcome of a camera scan and picks the background task that uses it from the
 * activity's currentState. On code 1 the scanned text becomes either an activation code for
 * ActiveCodeTask or a sign ID, which goes to IdCheckTask or SignIdTask depending on actionType.
 * Each task runs on a new thread stored in the static signThread and is given dispatchHandler. On
 * code -1 the failure is reported straight to baseCallBack and the activity finishes.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.os.Handler;
import android.os.Message;

import cn.org.bjca.signet.coss.component.core.data.CossDataHolder;
import cn.org.bjca.signet.coss.component.core.task.ActiveCodeTask;
import cn.org.bjca.signet.coss.component.core.task.IdCheckTask;
import cn.org.bjca.signet.coss.component.core.task.SignIdTask;

class CameraResultHandler extends Handler {
    final SignetCossApiActivity activity;

    CameraResultHandler(SignetCossApiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            String result = String.valueOf(message.obj);
            // States 1003 and 1004 take the else branch below; any state other than those and
            // 1008, 1009 or 3002 drops the scanned text without starting a task.
            if (this.activity.currentState != 1003 && this.activity.currentState != 1004) {
                if (this.activity.currentState == 1009 || this.activity.currentState == 1008 || this.activity.currentState == 3002) {
                    if (this.activity.currentState == 1009 || this.activity.currentState == 1008) {
                        // The two checks run in order: from 1008 or 1009 the state becomes 3001,
                        // which the next check leaves alone, so 3003 is reached only from 3002.
                        this.activity.currentState = 3001;
                    }

                    if (this.activity.currentState == 3002) {
                        this.activity.currentState = 3003;
                    }

                    if (this.activity.actionType.equals("NO_UPDATE_STATUS")) {
                        this.activity.bundle.putString("BUNDLE_KEY_SIGN_ID", result);
                        SignetCossApiActivity.signThread = new Thread(new IdCheckTask(this.activity, this.activity.dispatchHandler, this.activity.statusCode));
                        SignetCossApiActivity.signThread.start();
                    } else {
                        this.activity.bundle.putString("BUNDLE_KEY_SIGN_ID", result);
                        SignetCossApiActivity.signThread = new Thread(new SignIdTask(this.activity, this.activity.dispatchHandler));
                        SignetCossApiActivity.signThread.start();
                    }
                }
            } else {
                this.activity.bundle.putString("BUNDLE_KEY_ACTIVE_CODE", result);
                SignetCossApiActivity.signThread = new Thread(new ActiveCodeTask(this.activity, this.activity.dispatchHandler, this.activity.bundle));
                SignetCossApiActivity.signThread.start();
            }
        } else if (message.what == -1) {
            // ERR_CODE keeps the raw obj, while the message is chosen by comparing its text
            // case-insensitively: 0x11000001 selects the cancel message, and any other code
            // selects the camera message.
            CossDataHolder.resultMap.put("ERR_CODE", message.obj);
            String errorCode = String.valueOf(message.obj);
            CossDataHolder.resultMap.put("ERR_MSG", errorCode.equalsIgnoreCase("0x11000001") ? "用户取消操作" : "请保证相机功能正常且权限开启");
            // Reports directly rather than through dispatchHandler, then finishes the activity.
            SignetCossApiActivity.baseCallBack.onSignetResult();
            this.activity.finish();
        }

    }
}
