/*
 * Mutable Serializable bean pairing a treatment record id with a message id and a
 * prescription-renewal order number; each field is null until its setter runs, and each getter
 * returns the stored reference unchanged.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import java.io.Serializable;

public class RecordInfo implements Serializable {
    private String recordId;//诊疗记录id
    private String messageId;//消息id
    private String furthConsultOrderId;//续方订单号

    public String getFurthConsultOrderId() {
        return furthConsultOrderId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setFurthConsultOrderId(String furthConsultOrderId) {
        this.furthConsultOrderId = furthConsultOrderId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
