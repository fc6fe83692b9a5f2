/*
 * Shared body of the app's custom RongCloud messages. The byte constructor decodes content, extra
 * and the sender's user info from JSON, and encode writes the same three back, so both sides must
 * keep the same keys.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.os.Parcel;

import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

/**
 * Body shared by the app's own RongCloud messages: JSON {content, extra, senderUserInfo}, where
 * content is the card's own JSON text and extra the sender's service details. The Parcel form is
 * the same JSON.
 */
public abstract class DesignMessageContent extends MessageContent {
    private String content;
    private String extra;

    protected DesignMessageContent(byte[] data) {
        JSONObject json = parseJson(data);
        // Bytes that do not parse as JSON are kept whole as content, decoded with the platform
        // charset, and extra stays null.
        if (json == null) {
            content = data == null ? null : new String(data);
            return;
        }
        content = optString(json, "content");
        extra = optString(json, "extra");
        readUserInfo(json);
    }

    protected DesignMessageContent(Parcel in) {
        // The Parcel must carry the encoded bytes as one byte array.
        this(in.createByteArray());
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
