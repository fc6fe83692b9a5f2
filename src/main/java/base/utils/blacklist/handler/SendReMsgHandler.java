/*
 * Either shows a two-button dialog or, when no usable activity is at hand, only a toast. The
 * dialog's confirm button passes the same message object on to SmsSender.send.
 */
package base.utils.blacklist.handler;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.message.sms.util.SmsSender;

import com.cyriro.utils.blacklist.bean.SendReMsg;
import com.dorredor.baseframe.utils.ToastUtils;
import com.landatro.doctormrb.view.dialog.CustomDialog;

/**
 * Answers a send-code reply with error code "906": the mobile number is on the SMS blacklist. The
 * prompt from the reply is shown; "发送短信" hands the reply's text message to the messaging app
 * (SmsSender), addressed to the reply's number, so the doctor can lift the block.
 */
public class SendReMsgHandler {

    public static void handle(Context context, final SendReMsg msg) {
        if (msg == null) {
            return;
        }
        // The title text is preferred; the blacklist prompt is the fallback when the title is null
        // or empty.
        String prompt = !TextUtils.isEmpty(msg.getTitleMsg()) ? msg.getTitleMsg() : msg.getBlackPromptConfigMsg();
        // A dialog needs a live activity, so for any other Context, or for an activity that is
        // finishing, only the prompt is toasted. The + "" gives ToastUtils a String even when both
        // texts are null.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            ToastUtils.showLong(prompt + "");
            return;
        }
        final Activity activity = (Activity) context;
        // The one-element array lets the button lambdas refer to the dialog, which is assigned
        // only after the builder that receives those lambdas has run.
        final CustomDialog[] dialog = new CustomDialog[1];
        dialog[0] = new CustomDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(prompt)
                .setEnsureButton("发送短信", v -> {
                    // The dialog is dismissed before the messaging app starts, so it is not left
                    // open behind that app.
                    dialog[0].dismiss();
                    SmsSender.send(activity, msg);
                })
                .setCancelButton("取消", v -> dialog[0].dismiss())
                .buildTwoButtonDialog();
        dialog[0].show();
    }
}
