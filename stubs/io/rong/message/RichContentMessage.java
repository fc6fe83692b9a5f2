/* Stand-in for the RongCloud IM SDK (in-process, see io.rong.imlib.RongIMClient): a card with a title, text and image URL. */
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

public class RichContentMessage extends MessageContent {
    private String title;
    private String content;
    private String imgUrl;
    private String extra;

    public static RichContentMessage obtain(String title, String content, String imgUrl) {
        RichContentMessage message = new RichContentMessage();
        message.title = title;
        message.content = content;
        message.imgUrl = imgUrl;
        return message;
    }

    public String getContent() {
        return content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        putOpt(json, "title", title);
        putOpt(json, "content", content);
        putOpt(json, "imageUri", imgUrl);
        putOpt(json, "extra", extra);
        writeUserInfo(json);
        return bytes(json);
    }
}
