/*
 * Serializable holder of seven String fields for a visit or report card, each with a plain getter
 * and setter and no validation; fields that are never set stay null.
 */
package com.landatro.doctormrb.services.DesignMessage;

import java.io.Serializable;

/**
 * The JSON content of a visit or report card: what the card shows and the parameters the detail page is opened with.
 */
public class ReportVisitParams implements Serializable {

    /**
     * visitTime is text, not a date type, so it is shown and compared exactly as given.
     */
    private String visitTime;
    private String visitType;
    private String visitOffice;
    private String visitDiagnose;
    private String operateDes;
    /**
     * params and visitParams are kept as opaque strings. Any structure inside them is not parsed
     * or checked here, so the code that opens the detail page must decode them.
     */
    private String params;
    private String visitParams;

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getVisitOffice() {
        return visitOffice;
    }

    public void setVisitOffice(String visitOffice) {
        this.visitOffice = visitOffice;
    }

    public String getVisitDiagnose() {
        return visitDiagnose;
    }

    public void setVisitDiagnose(String visitDiagnose) {
        this.visitDiagnose = visitDiagnose;
    }

    public String getOperateDes() {
        return operateDes;
    }

    public void setOperateDes(String operateDes) {
        this.operateDes = operateDes;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getVisitParams() {
        return visitParams;
    }

    public void setVisitParams(String visitParams) {
        this.visitParams = visitParams;
    }
}
