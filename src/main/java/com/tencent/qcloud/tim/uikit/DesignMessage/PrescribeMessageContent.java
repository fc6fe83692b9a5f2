/*
 * Holds the fields of a prescription message as a plain bean that fastjson can fill or write
 * through its getters and setters. Two fixed drug name/usage pairs sit beside a full medicines
 * list. The remaining string fields carry status, ids, a diagnosis and pass-through parameters,
 * and nothing here checks them or ties them together.
 */
package com.tencent.qcloud.tim.uikit.DesignMessage;

import java.util.ArrayList;

public class PrescribeMessageContent {
    private String drugName1;
    private String drugUsage1;
    private String drugName2;
    private String drugUsage2;

    /**
     * 自定义按钮：按钮文字内容
     */
    private String buttonInfo;

    private String sendFromModule;

    /**
     * Free-form status text; no set of allowed values is enforced here.
     */
    private String medicineStatue;

    /**
     * Stored as plain text like the other ids, with no format checks.
     */
    private String messageId;

    public String getDrugName1() {
        return drugName1;
    }

    public void setDrugName1(String drugName1) {
        this.drugName1 = drugName1;
    }

    public String getDrugUsage1() {
        return drugUsage1;
    }

    public void setDrugUsage1(String drugUsage1) {
        this.drugUsage1 = drugUsage1;
    }

    public String getDrugName2() {
        return drugName2;
    }

    public void setDrugName2(String drugName2) {
        this.drugName2 = drugName2;
    }

    public String getDrugUsage2() {
        return drugUsage2;
    }

    public void setDrugUsage2(String drugUsage2) {
        this.drugUsage2 = drugUsage2;
    }

    public String getButtonInfo() {
        return buttonInfo;
    }

    public void setButtonInfo(String buttonInfo) {
        this.buttonInfo = buttonInfo;
    }

    public String getSendFromModule() {
        return sendFromModule;
    }

    public void setSendFromModule(String sendFromModule) {
        this.sendFromModule = sendFromModule;
    }

    public String getMedicineStatue() {
        return medicineStatue;
    }

    public void setMedicineStatue(String medicineStatue) {
        this.medicineStatue = medicineStatue;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * fastjson maps the key isChnRecipeFlag through getIsChnRecipeFlag and setIsChnRecipeFlag. The
     * flag is a String, so callers must compare text rather than test a boolean.
     */
    private String isChnRecipeFlag;
    private String presDiagnosis;
    private String recipeOrderId;
    private String drugType;
    private String extraParam;
    /**
     * Null until it is set or parsed. The getter hands out this same list, so a caller's changes
     * show up in this object.
     */
    private ArrayList<Drugs> medicines;

    public String getIsChnRecipeFlag() {
        return isChnRecipeFlag;
    }

    public void setIsChnRecipeFlag(String isChnRecipeFlag) {
        this.isChnRecipeFlag = isChnRecipeFlag;
    }

    public String getPresDiagnosis() {
        return presDiagnosis;
    }

    public void setPresDiagnosis(String presDiagnosis) {
        this.presDiagnosis = presDiagnosis;
    }

    public String getRecipeOrderId() {
        return recipeOrderId;
    }

    public void setRecipeOrderId(String recipeOrderId) {
        this.recipeOrderId = recipeOrderId;
    }

    public String getDrugType() {
        return drugType;
    }

    public void setDrugType(String drugType) {
        this.drugType = drugType;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<Drugs> getMedicines() {
        return medicines;
    }

    public void setMedicines(ArrayList<Drugs> medicines) {
        this.medicines = medicines;
    }
}
