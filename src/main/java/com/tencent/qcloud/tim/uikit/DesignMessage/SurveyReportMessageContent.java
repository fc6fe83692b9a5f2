/*
 * Carries six string fields of a survey report message, set together by the six-argument
 * constructor or separately through setters. Implementing Serializable lets an instance go through
 * Java object serialization, which works here because every field is a String.
 */
package com.tencent.qcloud.tim.uikit.DesignMessage;

import java.io.Serializable;

public class SurveyReportMessageContent implements Serializable {
    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public SurveyReportMessageContent() {

    }

    /**
     * Parameters are all Strings and positional: orderId, status, suveryMessageId, examParm,
     * examTitle, statusName; swapping two of them still compiles.
     */
    public SurveyReportMessageContent(String orderId, String status, String suveryMessageId, String examParm, String examTitle, String statusName) {
        this.orderId = orderId;
        this.status = status;
        this.suveryMessageId = suveryMessageId;
        this.examParm = examParm;
        this.examTitle = examTitle;
        this.statusName = statusName;
    }

    private String orderId;
    /**
     * status and statusName are stored independently; nothing here keeps them in step.
     */
    private String status;
    private String suveryMessageId;
    private String examParm;
    private String examTitle;
    private String statusName;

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
}
