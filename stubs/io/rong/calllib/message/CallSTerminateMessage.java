/* Stand-in for the RongCloud call library (in-process, see io.rong.imlib.RongIMClient): the summary a one-to-one call leaves in the chat. */
package io.rong.calllib.message;

import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

public class CallSTerminateMessage extends MessageContent {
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
        // Only content and extra; the library's message also encodes direction and reason.
        JSONObject json = new JSONObject();
        putOpt(json, "content", content);
        putOpt(json, "extra", extra);
        return bytes(json);
    }
}
