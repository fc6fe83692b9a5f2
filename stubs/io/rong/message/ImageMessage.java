/* Stand-in for the RongCloud IM SDK (in-process, see io.rong.imlib.RongIMClient): an image message with a thumbnail Uri and a local or remote Uri. */
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;
    private boolean full;
    private String extra;

    /** A Uri with a scheme of http(s) is the remote one; any other is local. */
    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.full = isFull;
        if (localUri != null && localUri.getScheme() != null && localUri.getScheme().startsWith("http")) {
            message.remoteUri = localUri;
        } else {
            message.localUri = localUri;
        }
        return message;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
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
        putOpt(json, "imageUri", remoteUri != null ? remoteUri.toString() : localUri != null ? localUri.toString() : null);
        putOpt(json, "thumUri", thumUri == null ? null : thumUri.toString());
        putOpt(json, "full", full);
        putOpt(json, "extra", extra);
        writeUserInfo(json);
        return bytes(json);
    }
}
