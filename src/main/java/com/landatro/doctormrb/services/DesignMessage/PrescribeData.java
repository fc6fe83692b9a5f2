/*
 * Holds a prescription card's content, which PrescribeMessageProvider parses with fastjson from
 * the message's JSON text. Every field is a String, and any field stays null when the JSON omits
 * its key. The diagnosis, the description and two optional name and usage pairs are displayed on
 * the card. buttonText replaces the default button label. PrescribeClickListener stores status,
 * recipeOrderId and sendFromModule when the card is tapped.
 */
package com.landatro.doctormrb.services.DesignMessage;

/**
 *
 * desc   : 处方数据
 */
public class PrescribeData {

    private String description;
    private String diagnosis;
    /**
     * Each name or usage line is hidden on the card when its value is empty.
     */
    private String drugName1;
    private String drugUse1;
    private String drugName2;
    private String drugUse2;
    private String status;
    private String recipeOrderId;//处方单号

    /**
     * When this is empty, the card shows the default label 查看处方 instead.
     */
    private String buttonText;//查看处方/发药
    private String sendFromModule;//进入模块标识


    public String getButtonText() {
        return buttonText;
    }

    public String getDrugName1() {
        return drugName1;
    }

    public String getDrugName2() {
        return drugName2;
    }

    public String getDescription() {
        return description;
    }

    public String getDrugUse1() {
        return drugUse1;
    }

    public String getDrugUse2() {
        return drugUse2;
    }

    public String getStatus() {
        return status;
    }

    public String getDiagnosis() {
        return diagnosis;
    }
    public String getRecipeOrderId() {
        return recipeOrderId;
    }
    public String getSendFromModule() {
        return sendFromModule;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setDrugName1(String drugName1) {
        this.drugName1 = drugName1;
    }

    public void setDrugUse1(String drugUse1) {
        this.drugUse1 = drugUse1;
    }

    public void setDrugName2(String drugName2) {
        this.drugName2 = drugName2;
    }

    public void setDrugUse2(String drugUse2) {
        this.drugUse2 = drugUse2;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRecipeOrderId(String recipeOrderId) {
        this.recipeOrderId = recipeOrderId;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setSendFromModule(String sendFromModule) {
        this.sendFromModule = sendFromModule;
    }
}
