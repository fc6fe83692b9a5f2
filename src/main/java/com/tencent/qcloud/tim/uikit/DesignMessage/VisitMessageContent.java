/*
 * Holds six string fields of a visit message behind plain getters and setters, with no constructor
 * beyond the default one, so an instance starts with every field null.
 */
package com.tencent.qcloud.tim.uikit.DesignMessage;

public class VisitMessageContent {

    private String diagnose;
    private String extraParam;
    private String operateDes;
    private String visitOffice;
    /**
     * Stored as given; no time parsing or format check happens here, so the string reaches readers
     * exactly as set.
     */
    private String visitTime;
    /**
     * visitType is a free String; no set of allowed values is enforced.
     */
    private String visitType;

    public String getDiagnose() {
        return diagnose;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public String getOperateDes() {
        return operateDes;
    }

    public String getVisitOffice() {
        return visitOffice;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    public void setOperateDes(String operateDes) {
        this.operateDes = operateDes;
    }

    public void setVisitOffice(String visitOffice) {
        this.visitOffice = visitOffice;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

}
