// Stand-in for the missing part of the Tencent IM UI kit (com.tencent.qcloud.tim.uikit).
// Converts SDK messages to chat rows and builds the app's custom messages.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {

    /** A custom message whose data is the given JSON text (the app's custom message format). */
    public static V2TIMMessage buildGroupCustomMessage(String data) {
        return V2TIMManager.getMessageManager().createCustomMessage(
                data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject customJson(V2TIMMessage msg) {
        if (msg == null || msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                || msg.getCustomElem() == null || msg.getCustomElem().getData() == null) {
            return null;
        }
        try {
            Object o = JSON.parse(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
            return o instanceof JSONObject ? (JSONObject) o : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The chat row of an SDK message. Custom messages come in three forms: a card {content, type,
     * targetId} (msgType = type, extra = the content JSON), a tips {tips, type, ...} (msgType 15,
     * tipsType = type) and a call record {actionType, action, duration} (msgType 21).
     */
    public static MessageInfo createMessageInfo(V2TIMMessage msg) {
        if (msg == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setId(msg.getMsgID());
        info.setMsgTime(msg.getTimestamp());
        info.setSelf(msg.isSelf());
        info.setFromUser(msg.getSender());
        info.setStatus(msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL
                ? MessageInfo.MSG_STATUS_SEND_FAIL : MessageInfo.MSG_STATUS_SEND_SUCCESS);
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(msg.getTextElem().getText());
                info.setContent(msg.getTextElem().getText());
                return info;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                info.setExtra("[图片]");
                info.setContent("[图片]");
                return info;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                info.setExtra("[语音]");
                info.setContent("[语音]");
                return info;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                break;
            default:
                return null;
        }
        JSONObject json = customJson(msg);
        if (json == null) {
            String raw = msg.getCustomElem() == null || msg.getCustomElem().getData() == null ? ""
                    : new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8);
            info.setMsgType(MessageInfo.MSG_TYPE_TIPS);
            info.setExtra(raw);
            info.setContent(raw);
            return info;
        }
        String type = json.getString("type");
        info.setType(type);
        if (json.containsKey("tips")) {
            info.setMsgType(MessageInfo.MSG_TYPE_TIPS);
            info.setTipsType(toInt(type));
            info.setExtra(json.getString("tips"));
            info.setContent(json.getString("tips"));
        } else if (json.containsKey("actionType")) {
            info.setMsgType(MessageInfo.MSG_TYPE_CALL);
            info.setExtra("[视频通话]");
            info.setContent("[视频通话]");
        } else {
            info.setMsgType(toInt(type));
            Object content = json.get("content");
            info.setExtra(content == null ? "" : content instanceof String ? content : JSON.toJSONString(content));
            info.setContent("[自定义消息]");
        }
        return info;
    }

    private static int toInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A call invitation that is only meant for users online (no notification for it). */
    public static boolean isOnlineIgnoredDialing(V2TIMMessage msg) {
        JSONObject json = customJson(msg);
        return json != null && json.containsKey("actionType")
                && json.getIntValue("actionType") == MessageCustom.ACTION_TYPE_DIALING;
    }

    /**
     * The text to show for a stored last message: plain text as it is; the app's custom JSON gives
     * its tips or text, and a call record (no text at all) gives "null".
     */
    public static String parseLastMessage(String lastMessage) {
        if (lastMessage == null || lastMessage.isEmpty()) {
            return "";
        }
        String s = lastMessage.trim();
        if (!s.startsWith("{")) {
            return lastMessage;
        }
        try {
            JSONObject json = JSON.parseObject(s);
            if (json.containsKey("tips")) {
                return json.getString("tips");
            }
            if (json.containsKey("text")) {
                return json.getString("text");
            }
            if (json.containsKey("actionType")) {
                return "null";
            }
            return "[自定义消息]";
        } catch (Exception e) {
            return lastMessage;
        }
    }
}
