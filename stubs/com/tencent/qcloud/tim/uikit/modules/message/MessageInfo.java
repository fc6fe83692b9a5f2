// Stand-in for the missing part of the Tencent IM UI kit (com.tencent.qcloud.tim.uikit).
// One chat row. msgType uses the app's numbering: 1 text, 2 image, 3 sound, 15 tips, 21 call,
// 1000 group notice, other numbers = the custom card types (17 prescription, 18 medical record, ...).
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 1;
    public static final int MSG_TYPE_IMAGE = 2;
    public static final int MSG_TYPE_AUDIO = 3;
    public static final int MSG_TYPE_TIPS = 15;
    public static final int MSG_TYPE_CALL = 21;
    public static final int MSG_TYPE_GROUP_NOTICE = 1000;

    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private String id;
    private long msgTime;
    private boolean self;
    private String fromUser;
    private int status;
    private int msgType;
    private Object extra;
    private V2TIMMessage timMessage;
    private String recordId;
    private String groupNameCard;
    private String content;
    private String type;
    private int tipsType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** Seconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    /** The rows here show no face or media, so these are not kept. */
    public void setFaceUrl(String faceUrl) {
    }

    public void setImgWidth(int imgWidth) {
    }

    public void setImgHeight(int imgHeight) {
    }

    public void setDataPath(String dataPath) {
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getGroupNameCard() {
        return groupNameCard;
    }

    /** The readable text of the message (text, tips text, or a label such as "[图片]"). */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The "type" a custom message carries, else the msgType as text. */
    public String getType() {
        return type != null ? type : String.valueOf(msgType);
    }

    public void setType(String type) {
        this.type = type;
    }

    /** The type of a tips message (e.g. 721 revisit completed), 0 for other messages. */
    public int getTipsType() {
        return tipsType;
    }

    public void setTipsType(int tipsType) {
        this.tipsType = tipsType;
    }
}
