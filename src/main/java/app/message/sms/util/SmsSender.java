/*
 * Sends the user to a messaging app with the number and text already filled in, using an
 * ACTION_SENDTO intent with an smsto: URI and the sms_body extra. Nothing is sent until the user
 * sends it there.
 */
package app.message.sms.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cyriro.utils.blacklist.bean.SendReMsg;

/**
 * Hands a notification text message to the phone's messaging app, addressed to the message's
 * mobile number and filled with its text, for the doctor to send.
 */
public class SmsSender {

    public static void send(Activity activity, SendReMsg msg) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + msg.getMobile()));
        intent.putExtra("sms_body", msg.getSendMsg());
        // If no installed app handles smsto:, startActivity throws ActivityNotFoundException to
        // the caller.
        activity.startActivity(intent);
    }
}
