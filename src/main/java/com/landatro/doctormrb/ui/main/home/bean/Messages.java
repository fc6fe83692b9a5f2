/*
 * Holds the keys that identify one system message: a business id, a timestamp and the sender uid,
 * all as strings, with only the implicit no-argument constructor.
 */
package com.landatro.doctormrb.ui.main.home.bean;

import java.io.Serializable;

/**
 * 系统消息Message实体类
 */
public class Messages implements Serializable{
    private String messageHistoryId;//消息业务id
    /**
     * The timestamp is text, so comparing two of them as strings orders them correctly only when
     * both have the same length and format.
     */
    private String msgTimestamp;//消息时间戳
    private String msgUid;//会话消息发送Uid

    public String getMessageHistoryId() {
        return messageHistoryId;
    }

    public String getMsgTimestamp() {
        return msgTimestamp;
    }

    public String getMsgUid() {
        return msgUid;
    }

    public void setMessageHistoryId(String messageHistoryId) {
        this.messageHistoryId = messageHistoryId;
    }

    public void setMsgTimestamp(String msgTimestamp) {
        this.msgTimestamp = msgTimestamp;
    }

    public void setMsgUid(String msgUid) {
        this.msgUid = msgUid;
    }
}
