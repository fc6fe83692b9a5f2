/* Stand-in for the RongCloud IM SDK (in-process, see io.rong.imlib.RongIMClient): a text message, JSON {content, extra, senderUserInfo|user}. */
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {
    private String content;
    private String extra;

    /** Decodes JSON bytes; bytes that are not a JSON object are taken as the text itself. */
    public TextMessage(byte[] data) {
        JSONObject json = parseJson(data);
        if (json == null) {
            content = data == null ? null : new String(data);
            return;
        }
        content = optString(json, "content");
        extra = optString(json, "extra");
        readUserInfo(json);
    }

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage((byte[]) null);
        message.content = text;
        return message;
    }

    public String getContent() {
        return content;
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
        putOpt(json, "content", content);
        putOpt(json, "extra", extra);
        writeUserInfo(json);
        return bytes(json);
    }
}
