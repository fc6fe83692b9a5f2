/*
 * Serializable bean for one medicine line: frequency, dose, dose unit, usage, days and remark.
 * Every field is text, so a day count arrives as a string such as "7" and is never checked or
 * converted here.
 */
package com.tencent.qcloud.tim.uikit.DesignMessage;

import java.io.Serializable;

/**
 * One medicine of a prescription message (an entry of PrescribeMessageContent.medicines), parsed
 * from the message JSON.
 */
public class Drugs implements Serializable {
    private String drugFrequency;
    private String drugDose;
    private String drugDoseUnit;
    private String drugUsage;
    /**
     * Any field may be null when the message JSON leaves it out. A caller that does arithmetic on
     * the day count must parse it and handle null or non-numeric text.
     */
    private String drugDays;
    private String remark;

    public String getDrugFrequency() {
        return drugFrequency;
    }

    public void setDrugFrequency(String drugFrequency) {
        this.drugFrequency = drugFrequency;
    }

    public String getDrugDose() {
        return drugDose;
    }

    public void setDrugDose(String drugDose) {
        this.drugDose = drugDose;
    }

    public String getDrugDoseUnit() {
        return drugDoseUnit;
    }

    public void setDrugDoseUnit(String drugDoseUnit) {
        this.drugDoseUnit = drugDoseUnit;
    }

    public String getDrugUsage() {
        return drugUsage;
    }

    public void setDrugUsage(String drugUsage) {
        this.drugUsage = drugUsage;
    }

    public String getDrugDays() {
        return drugDays;
    }

    public void setDrugDays(String drugDays) {
        this.drugDays = drugDays;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
