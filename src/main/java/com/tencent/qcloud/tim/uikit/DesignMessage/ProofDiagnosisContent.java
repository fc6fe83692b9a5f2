/*
 * Carries the fields of a proof-of-diagnosis message. ProofDiagnosisHolder parses them from a
 * message's extra JSON and passes them back to its click callback. All seven fields are strings
 * with plain getters and setters.
 */
package com.tencent.qcloud.tim.uikit.DesignMessage;

public class ProofDiagnosisContent {

    /**
     * 证明单id标示
     */
    private String proveRecordId;
    /**
     * 证明单诊断意见
     */
    private String diagnosis;
    /**
     * 证明单类型
     */
    private String proveType;
    /**
     * 证明单提交类型
     */
    private String type;

    /**
     * ProofDiagnosisHolder shows this text on its report-type line.
     */
    private String tips;

    private String objectId;

    /**
     * ProofDiagnosisHolder compares this value with "1" to choose the detail link's label.
     */
    private String submitType;


    /**
     * The public no-argument constructor lets JSON.parseObject create the object and then fill it
     * through the setters.
     */
    public ProofDiagnosisContent() {
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getProveRecordId() {
        return proveRecordId;
    }

    public String getProveType() {
        return proveType;
    }

    public String getSubmitType() {
        return submitType;
    }

    public String getTips() {
        return tips;
    }

    public String getType() {
        return type;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setProveRecordId(String proveRecordId) {
        this.proveRecordId = proveRecordId;
    }

    public void setProveType(String proveType) {
        this.proveType = proveType;
    }

    public void setSubmitType(String submitType) {
        this.submitType = submitType;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The arguments follow field order. Because all of them are String, swapped arguments still
     * compile without complaint.
     */
    public ProofDiagnosisContent(String proveRecordId, String diagnosis, String proveType, String type, String tips, String objectId, String submitType) {
        this.proveRecordId = proveRecordId;
        this.diagnosis = diagnosis;
        this.proveType = proveType;
        this.type = type;
        this.tips = tips;
        this.objectId = objectId;
        this.submitType = submitType;
    }
}
