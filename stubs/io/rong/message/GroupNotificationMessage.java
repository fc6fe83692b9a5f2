/*
 * Stand-in for the RongCloud IM SDK (in-process, see io.rong.imlib.RongIMClient): a group notice
 * (operation such as "Create" or "Rename", its data JSON and a message text). The bytes may be
 * the server's JSON {operatorUserId, operation, data, message, extra} or plain text, which
 * becomes the message text.
 */
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

public class GroupNotificationMessage extends MessageContent {
    private String operatorUserId;
    private String operation;
    private String data;
    private String message;
    private String extra;

    public GroupNotificationMessage(byte[] bytes) {
        JSONObject json = parseJson(bytes);
        if (json == null) {
            message = bytes == null ? null : new String(bytes);
            return;
        }
        operatorUserId = optString(json, "operatorUserId");
        operation = optString(json, "operation");
        data = optString(json, "data");
        message = optString(json, "message");
        extra = optString(json, "extra");
        readUserInfo(json);
    }

    public void setOperatorUserId(String operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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
        putOpt(json, "operatorUserId", operatorUserId);
        putOpt(json, "operation", operation);
        putOpt(json, "data", data);
        putOpt(json, "message", message);
        putOpt(json, "extra", extra);
        writeUserInfo(json);
        return bytes(json);
    }
}
