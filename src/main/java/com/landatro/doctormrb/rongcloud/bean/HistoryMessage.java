/*
 * Holds one message-history record as a mutable, Serializable set of 23 String fields. It is
 * filled either field by field, through the no-argument constructor and the setters, or all at
 * once through the 23-argument constructor. No method checks, trims or converts a value, so ids,
 * timestamps, statuses and flags stay exactly the text they were given, and any of them may be
 * null. toString is the only method that reads every field together.
 */
package com.landatro.doctormrb.rongcloud.bean;

import java.io.Serializable;

/**
 * Every field is a String, so the compiler cannot tell an id from a time or a status. Any reader
 * that compares, sorts or counts these values must parse the text itself.
 */
public class HistoryMessage implements Serializable{
    private String appCode;
    private String appKey;
    private String channelType;
    private String content;
    private String createBy;
    private String createTime;
    private String fromUserId;
    /**
     * groupUserIds is one String, not a list, so splitting it into separate ids is left to whoever
     * reads it.
     */
    private String groupUserIds;
    private String hospitalNo;
    private String id;
    private String lastEditBy;
    private String lastEditTime;
    private String messageHistoryId;
    /**
     * msgTimestamp, like createTime and lastEditTime, is kept as text. String.compareTo is
     * lexical, so "10" sorts before "9" unless the values have equal length.
     */
    private String msgTimestamp;
    private String msgUid;
    private String objectId;
    private String objectName;
    private String sensitiveType;
    private String serviceCode;
    private String source;
    private String status;
    private String statusDel;
    private String toUserId;

    /**
     * Leaves every field null. Fields the caller never sets stay null in the getters and print as
     * 'null' in toString.
     */
    public HistoryMessage(){

    }

    /**
     * Each getter returns the stored reference as it is, including null when the field was never
     * set.
     */
    public String getAppCode() {
        return appCode;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getContent() {
        return content;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getGroupUserIds() {
        return groupUserIds;
    }

    public String getHospitalNo() {
        return hospitalNo;
    }

    public String getId() {
        return id;
    }

    public String getLastEditBy() {
        return lastEditBy;
    }

    public String getLastEditTime() {
        return lastEditTime;
    }

    public String getMessageHistoryId() {
        return messageHistoryId;
    }

    public String getMsgTimestamp() {
        return msgTimestamp;
    }

    public String getMsgUid() {
        return msgUid;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getSensitiveType() {
        return sensitiveType;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDel() {
        return statusDel;
    }

    public String getToUserId() {
        return toUserId;
    }

    /**
     * Each setter stores the given reference with no null check or validation, so the last call
     * for a field wins.
     */
    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setGroupUserIds(String groupUserIds) {
        this.groupUserIds = groupUserIds;
    }

    public void setHospitalNo(String hospitalNo) {
        this.hospitalNo = hospitalNo;
    }

    /**
     * setId and setMessageHistoryId write separate fields, and nothing here keeps the two equal or
     * related.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setLastEditBy(String lastEditBy) {
        this.lastEditBy = lastEditBy;
    }

    public void setLastEditTime(String lastEditTime) {
        this.lastEditTime = lastEditTime;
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

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setSensitiveType(String sensitiveType) {
        this.sensitiveType = sensitiveType;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDel(String statusDel) {
        this.statusDel = statusDel;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order and wraps each value in single quotes. A
        // null field appears as 'null' inside the quotes, so it reads the same as the literal text
        // "null". content is printed in full, so a long message body gives a long string.
        return "HistoryMessage{" +
                "appCode='" + appCode + '\'' +
                ", appKey='" + appKey + '\'' +
                ", channelType='" + channelType + '\'' +
                ", content='" + content + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", fromUserId='" + fromUserId + '\'' +
                ", groupUserIds='" + groupUserIds + '\'' +
                ", hospitalNo='" + hospitalNo + '\'' +
                ", id='" + id + '\'' +
                ", lastEditBy='" + lastEditBy + '\'' +
                ", lastEditTime='" + lastEditTime + '\'' +
                ", messageHistoryId='" + messageHistoryId + '\'' +
                ", msgTimestamp='" + msgTimestamp + '\'' +
                ", msgUid='" + msgUid + '\'' +
                ", objectId='" + objectId + '\'' +
                ", objectName='" + objectName + '\'' +
                ", sensitiveType='" + sensitiveType + '\'' +
                ", serviceCode='" + serviceCode + '\'' +
                ", source='" + source + '\'' +
                ", status='" + status + '\'' +
                ", statusDel='" + statusDel + '\'' +
                ", toUserId='" + toUserId + '\'' +
                '}';
    }

    /**
     * The arguments follow the field declaration order exactly. All 23 are Strings, so two
     * arguments passed in swapped positions still compile and each is stored in the wrong field.
     * The getters and setters above are alphabetical, so they are no guide to this order.
     */
    public HistoryMessage(String appCode, String appKey, String channelType, String content, String createBy, String createTime, String fromUserId, String groupUserIds, String hospitalNo, String id, String lastEditBy, String lastEditTime, String messageHistoryId, String msgTimestamp, String msgUid, String objectId, String objectName, String sensitiveType, String serviceCode, String source, String status, String statusDel, String toUserId) {
        this.appCode = appCode;
        this.appKey = appKey;
        this.channelType = channelType;
        this.content = content;
        this.createBy = createBy;
        this.createTime = createTime;
        this.fromUserId = fromUserId;
        this.groupUserIds = groupUserIds;
        this.hospitalNo = hospitalNo;
        this.id = id;
        this.lastEditBy = lastEditBy;
        this.lastEditTime = lastEditTime;
        this.messageHistoryId = messageHistoryId;
        this.msgTimestamp = msgTimestamp;
        this.msgUid = msgUid;
        this.objectId = objectId;
        this.objectName = objectName;
        this.sensitiveType = sensitiveType;
        this.serviceCode = serviceCode;
        this.source = source;
        this.status = status;
        this.statusDel = statusDel;
        this.toUserId = toUserId;
    }
}
