/*
 * Holds one order record as 27 String fields, filled either through the no-argument constructor
 * and the setters or through the 27-argument constructor. Codes and their display text sit in
 * separate fields, such as statusCall and statusCallName or relationship and relationshipName.
 * Each is set on its own, so nothing here keeps a code consistent with its name. Times, ids and
 * flags are kept as unparsed text. The accessors store and return references as given, and the
 * whole object is Serializable.
 */
package com.landatro.doctormrb.rongcloud.bean;

import java.io.Serializable;

public class RemoteOrderVo implements Serializable{
    private String remoteOrderId;
    /**
     * The field named getTime is read by getGetTime and written by setGetTime. It is a plain
     * String field, not a lookup of the current time.
     */
    private String getTime ;
    private String wardId ;
    private String scheduleId ;
    private String patientName ;
    private String userId ;
    /**
     * patientSn and rmPatientSn, like patientName and rmPatientName, are independent fields.
     * Nothing links the rm-prefixed values to the unprefixed ones.
     */
    private String patientSn;
    private String rmPatientName ;
    private String rmPatientSn ;
    private String relationship ;
    private String rmMobile ;
    private String note ;
    /**
     * status and statusOther are separate Strings with no relation enforced between them.
     */
    private String status ;
    private String statusOther ;
    private String medicalId ;
    private String relationshipName ;
    private String wardName ;
    private String statusCall ;
    private String statusCallName ;
    private String cancelName ;
    /**
     * dUserId is read and written through getdUserId and setdUserId, with a lowercase d right
     * after get and set.
     */
    private String dUserId ;
    /**
     * beginTime, overTime and scheduleTime are unparsed Strings, so nothing here checks that
     * beginTime comes before overTime.
     */
    private String beginTime ;
    private String overTime ;
    private String scheduleTime ;
    private String visitNo;
    /**
     * medicalFlag and patientFlag are free text, so a reader must compare against the exact stored
     * string, including case.
     */
    private String medicalFlag;
    private String patientFlag;


    /**
     * Leaves all 27 fields null until they are set.
     */
    public RemoteOrderVo(){

    }

    /**
     * The getters are listed alphabetically and return each stored reference unchanged, including
     * null.
     */
    public String getBeginTime() {
        return beginTime;
    }

    public String getCancelName() {
        return cancelName;
    }

    public String getGetTime() {
        return getTime;
    }

    public String getMedicalFlag() {
        return medicalFlag;
    }

    public String getMedicalId() {
        return medicalId;
    }

    public String getNote() {
        return note;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getPatientFlag() {
        return patientFlag;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSn() {
        return patientSn;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getRelationshipName() {
        return relationshipName;
    }

    public String getRemoteOrderId() {
        return remoteOrderId;
    }

    public String getRmMobile() {
        return rmMobile;
    }

    public String getRmPatientName() {
        return rmPatientName;
    }

    public String getRmPatientSn() {
        return rmPatientSn;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCall() {
        return statusCall;
    }

    public String getStatusCallName() {
        return statusCallName;
    }

    public String getStatusOther() {
        return statusOther;
    }

    public String getUserId() {
        return userId;
    }

    public String getVisitNo() {
        return visitNo;
    }

    public String getWardId() {
        return wardId;
    }

    public String getWardName() {
        return wardName;
    }

    /**
     * The spelling getdUserId matches the field name dUserId, and callers must use exactly this
     * name. setdUserId follows the same pattern.
     */
    public String getdUserId() {
        return dUserId;
    }

    /**
     * Each setter assigns the given reference with no validation, so any String, including null or
     * an empty string, is accepted.
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCancelName(String cancelName) {
        this.cancelName = cancelName;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public void setMedicalFlag(String medicalFlag) {
        this.medicalFlag = medicalFlag;
    }

    public void setMedicalId(String medicalId) {
        this.medicalId = medicalId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public void setPatientFlag(String patientFlag) {
        this.patientFlag = patientFlag;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSn(String patientSn) {
        this.patientSn = patientSn;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setRelationshipName(String relationshipName) {
        this.relationshipName = relationshipName;
    }

    public void setRemoteOrderId(String remoteOrderId) {
        this.remoteOrderId = remoteOrderId;
    }

    public void setRmMobile(String rmMobile) {
        this.rmMobile = rmMobile;
    }

    public void setRmPatientName(String rmPatientName) {
        this.rmPatientName = rmPatientName;
    }

    public void setRmPatientSn(String rmPatientSn) {
        this.rmPatientSn = rmPatientSn;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCall(String statusCall) {
        this.statusCall = statusCall;
    }

    public void setStatusCallName(String statusCallName) {
        this.statusCallName = statusCallName;
    }

    public void setStatusOther(String statusOther) {
        this.statusOther = statusOther;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVisitNo(String visitNo) {
        this.visitNo = visitNo;
    }

    public void setWardId(String wardId) {
        this.wardId = wardId;
    }

    public void setWardName(String wardName) {
        this.wardName = wardName;
    }

    public void setdUserId(String dUserId) {
        this.dUserId = dUserId;
    }

    /**
     * Takes 27 Strings in field declaration order. Swapping two of them, for example beginTime and
     * overTime, compiles and silently stores the times reversed. The alphabetical accessor order
     * above does not match this parameter order.
     */
    public RemoteOrderVo(String remoteOrderId, String getTime, String wardId, String scheduleId, String patientName, String userId, String patientSn, String rmPatientName, String rmPatientSn, String relationship, String rmMobile, String note, String status, String statusOther, String medicalId, String relationshipName, String wardName, String statusCall, String statusCallName, String cancelName, String dUserId, String beginTime, String overTime, String scheduleTime, String visitNo, String medicalFlag, String patientFlag) {
        this.remoteOrderId = remoteOrderId;
        this.getTime = getTime;
        this.wardId = wardId;
        this.scheduleId = scheduleId;
        this.patientName = patientName;
        this.userId = userId;
        this.patientSn = patientSn;
        this.rmPatientName = rmPatientName;
        this.rmPatientSn = rmPatientSn;
        this.relationship = relationship;
        this.rmMobile = rmMobile;
        this.note = note;
        this.status = status;
        this.statusOther = statusOther;
        this.medicalId = medicalId;
        this.relationshipName = relationshipName;
        this.wardName = wardName;
        this.statusCall = statusCall;
        this.statusCallName = statusCallName;
        this.cancelName = cancelName;
        this.dUserId = dUserId;
        this.beginTime = beginTime;
        this.overTime = overTime;
        this.scheduleTime = scheduleTime;
        this.visitNo = visitNo;
        this.medicalFlag = medicalFlag;
        this.patientFlag = patientFlag;
    }
}
