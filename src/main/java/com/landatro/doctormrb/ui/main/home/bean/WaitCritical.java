/*
 * Describes one pending item for a doctor at a hospital: when it was received, its message type, a
 * record count, a function code, and display text in content, title and time. Values arrive
 * through setters or the six-argument constructor. That constructor fills only the identifying and
 * count fields, so content, title and time stay null until their setters run.
 */
package com.landatro.doctormrb.ui.main.home.bean;

import java.io.Serializable;

/**
 * 待处理
 *
 */
public class WaitCritical implements Serializable {

    private String doctorId;//医生工号
    private String hospitalNo;//医院编号
    /**
     * receiveDateTime and time are separate fields with no link here; setting one leaves the other
     * unchanged.
     */
    private String receiveDateTime;
    private String msgType;
    /**
     * recordCount is a string; a numeric use needs a parse, and Integer.parseInt throws
     * NumberFormatException on a null or non-numeric value.
     */
    private String recordCount;
    private String serviceCode;
    private String content;
    private String title;
    private String time;

    public WaitCritical() {
    }

    public String getContent() {
        return content;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getHospitalNo() {
        return hospitalNo;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getReceiveDateTime() {
        return receiveDateTime;
    }

    public String getRecordCount() {
        return recordCount;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setHospitalNo(String hospitalNo) {
        this.hospitalNo = hospitalNo;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setReceiveDateTime(String receiveDateTime) {
        this.receiveDateTime = receiveDateTime;
    }

    public void setRecordCount(String recordCount) {
        this.recordCount = recordCount;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Parameter order is doctorId, hospitalNo, receiveDateTime, msgType, recordCount, serviceCode;
     * all six are String, so a swap compiles but stores values in the wrong fields.
     */
    public WaitCritical(String doctorId, String hospitalNo, String receiveDateTime, String msgType,
                        String recordCount, String serviceCode) {
        this.doctorId = doctorId;
        this.hospitalNo = hospitalNo;
        this.receiveDateTime = receiveDateTime;
        this.msgType = msgType;
        this.recordCount = recordCount;
        this.serviceCode = serviceCode;
    }

}
