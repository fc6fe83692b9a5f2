/*
 * Carries one message record as a Serializable bean, so instances can go through Java
 * serialization or an Intent extra. The twelve String fields hold the message data exactly as set,
 * and two booleans sit beside them. Every accessor stores or returns the value unchanged, with no
 * checks, so null or empty values pass straight through.
 */
package com.landatro.doctormrb.ui.main.news.bean;

import java.io.Serializable;

public class MessageVo implements Serializable {

    private String extraParams;
    /**
     * Both this and isRead are kept as String rather than boolean, so callers must compare the
     * text value and must allow for null.
     */
    private String isClick;
    private String isRead;
    private String messageContent;
    private String messageIcon;
    private String messageId;
    private String messageModel;
    private String messageTime;
    private String messageTitle;
    private String messageType;
    private String objectId;
    private String serviceCode;

    /**
     * These two flags have no String counterparts and are separate from the message data fields
     * above them.
     */
    private boolean isSelectDelete;
    private boolean isShowDetail;

    /**
     * The accessors drop the "is" prefix from the field name, so under JavaBeans naming the
     * property is showDetail, not isShowDetail.
     */
    public boolean isShowDetail() {
        return isShowDetail;
    }

    public void setShowDetail(boolean showDetail) {
        isShowDetail = showDetail;
    }

    /**
     * This follows the same naming as isShowDetail(): the getter is isSelectDelete() and the
     * setter is setSelectDelete, so the bean property name is selectDelete.
     */
    public boolean isSelectDelete() {
        return isSelectDelete;
    }

    public void setSelectDelete(boolean selectDelete) {
        isSelectDelete = selectDelete;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public String getIsClick() {
        return isClick;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageIcon() {
        return messageIcon;
    }

    public void setMessageIcon(String messageIcon) {
        this.messageIcon = messageIcon;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageModel() {
        return messageModel;
    }

    public void setMessageModel(String messageModel) {
        this.messageModel = messageModel;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }
}
