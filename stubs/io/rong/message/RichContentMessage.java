/* Stand-in for the RongCloud IM SDK (in-process, see io.rong.imlib.RongIMClient): a card message (nothing here makes one; the app only tests for the type). */
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

public class RichContentMessage extends MessageContent {
    /**
     * Only content and extra are kept here; the RongCloud SDK's card message also carries a title,
     * an image URL and a link.
     */
    private String content;
    private String extra;

    public String getContent() {
        return content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        putOpt(json, "content", content);
        putOpt(json, "extra", extra);
        writeUserInfo(json);
        return bytes(json);
    }
}
