/*
 * Serializable holder for the fields of a medical-record card. Each field is a String with a plain
 * getter and setter and no checks, so a field that is never set stays null.
 */
package com.landatro.doctormrb.services.DesignMessage;

import java.io.Serializable;

/**
 * The JSON content of a medical-record card: diagnosis, description, suggestion, preview text, record status and id.
 */
public class MedicalReData implements Serializable {

    private String diagnosis;
    private String description;
    private String suggestion;
    /**
     * previewDescription has its own setter; nothing here derives it from description.
     */
    private String previewDescription;
    /**
     * Status and record id are strings, so compare them as text, for example with equals, not as
     * numbers.
     */
    private String status;
    private String medicalRecordId;

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getPreviewDescription() {
        return previewDescription;
    }

    public void setPreviewDescription(String previewDescription) {
        this.previewDescription = previewDescription;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMedicalRecordId() {
        return medicalRecordId;
    }

    public void setMedicalRecordId(String medicalRecordId) {
        this.medicalRecordId = medicalRecordId;
    }
}
