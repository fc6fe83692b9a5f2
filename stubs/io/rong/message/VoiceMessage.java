/* Stand-in for the RongCloud IM SDK (in-process, see io.rong.imlib.RongIMClient): a voice message, the Uri of its audio and its length in seconds. */
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;
    private String extra;

    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage message = new VoiceMessage();
        message.uri = uri;
        message.duration = duration;
        return message;
    }

    public Uri getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        putOpt(json, "uri", uri == null ? null : uri.toString());
        putOpt(json, "duration", duration);
        putOpt(json, "extra", extra);
        writeUserInfo(json);
        return bytes(json);
    }
}
