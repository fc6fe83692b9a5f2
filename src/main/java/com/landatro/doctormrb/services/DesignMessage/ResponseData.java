/*
 * Carries six string values as a Serializable bean: an order id, a status with its display name, a
 * survey message id, and an exam title with its parameters. It can be filled field by field after
 * the no-argument constructor, or all at once through the six-argument constructor.
 */
package com.landatro.doctormrb.services.DesignMessage;

import java.io.Serializable;

public class ResponseData implements Serializable {

    private String orderId;
    private String status;
    private String suveryMessageId;
    private String examParm;
    private String examTitle;
    private String statusName;

    /**
     * Leaves every field null until a setter runs.
     */
    public ResponseData(){}

    public String getExamParm() {
        return examParm;
    }

    public String getExamTitle() {
        return examTitle;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getSuveryMessageId() {
        return suveryMessageId;
    }

    public void setExamParm(String examParm) {
        this.examParm = examParm;
    }

    public void setExamTitle(String examTitle) {
        this.examTitle = examTitle;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setSuveryMessageId(String suveryMessageId) {
        this.suveryMessageId = suveryMessageId;
    }

    /**
     * Parameters follow the field order; all six are Strings, so swapped arguments still compile.
     */
    public ResponseData(String orderId, String status, String suveryMessageId, String examParm, String examTitle, String statusName) {
        this.orderId = orderId;
        this.status = status;
        this.suveryMessageId = suveryMessageId;
        this.examParm = examParm;
        this.examTitle = examTitle;
        this.statusName = statusName;
    }
}
