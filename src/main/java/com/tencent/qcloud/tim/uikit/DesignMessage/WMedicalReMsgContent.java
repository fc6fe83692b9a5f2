/*
 * Holds eleven string fields of a medical record message behind plain getters and setters. Only
 * the default constructor exists, so each field is null until its setter runs, and no method
 * checks, trims or converts a value.
 */
package com.tencent.qcloud.tim.uikit.DesignMessage;

public class WMedicalReMsgContent {
    private String admInpId;
    private String btnTitle;
    private String diagnosis;
    /**
     * medicalRecordId, messageId and objectId are separate fields; setting one never fills or
     * changes the others.
     */
    private String medicalRecordId;
    private String messageId;
    /**
     * mrStatus and status are likewise independent, and each accepts any string, including null.
     */
    private String mrStatus;
    private String objectId;
    private String status;
    private String suggest;
    private String tips;
    /**
     * type is a free String with no enforced set of values, so comparisons against it are left to
     * callers.
     */
    private String type;

    public String getAdmInpId() {
        return admInpId;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getMedicalRecordId() {
        return medicalRecordId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMrStatus() {
        return mrStatus;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getStatus() {
        return status;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getTips() {
        return tips;
    }

    public String getType() {
        return type;
    }

    public void setAdmInpId(String admInpId) {
        this.admInpId = admInpId;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setMedicalRecordId(String medicalRecordId) {
        this.medicalRecordId = medicalRecordId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMrStatus(String mrStatus) {
        this.mrStatus = mrStatus;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Replaces the status value only; mrStatus keeps whatever it held before.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(String type) {
        this.type = type;
    }
}
