/*
 * Carries seven string fields of a recipe message, filled either all at once by the seven-argument
 * constructor or one by one through setters after the empty constructor. Getters return exactly
 * what was stored, with no parsing, defaults or validation.
 */
package com.tencent.qcloud.tim.uikit.DesignMessage;

public class SelfRecipeMsgContent {
    /**
     * Leaves all seven fields null, so callers must use the setters before reading values.
     */
    public SelfRecipeMsgContent() {

    }

    /**
     * All parameters are Strings and positional, so arguments in the wrong order compile silently;
     * the order is deptName, applicationType, recipeBillTime, recipeOrderId, type, tips, then
     * furthConsultOrderId.
     */
    public SelfRecipeMsgContent(String deptName, String applicationType, String recipeBillTime, String recipeOrderId, String type, String tips, String furthConsultOrderId) {
        this.deptName = deptName;
        this.applicationType = applicationType;
        this.recipeBillTime = recipeBillTime;
        this.recipeOrderId = recipeOrderId;
        this.type = type;
        this.tips = tips;
        this.furthConsultOrderId = furthConsultOrderId;
    }

    private String deptName;
    private String applicationType;
    /**
     * Kept as a String, so any time format passes through unchanged.
     */
    private String recipeBillTime;
    private String recipeOrderId;
    private String type;
    private String tips;
    private String furthConsultOrderId;

    public String getApplicationType() {
        return applicationType;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getFurthConsultOrderId() {
        return furthConsultOrderId;
    }

    public String getRecipeBillTime() {
        return recipeBillTime;
    }

    public String getRecipeOrderId() {
        return recipeOrderId;
    }

    public String getTips() {
        return tips;
    }

    public String getType() {
        return type;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setFurthConsultOrderId(String furthConsultOrderId) {
        this.furthConsultOrderId = furthConsultOrderId;
    }

    public void setRecipeBillTime(String recipeBillTime) {
        this.recipeBillTime = recipeBillTime;
    }

    public void setRecipeOrderId(String recipeOrderId) {
        this.recipeOrderId = recipeOrderId;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(String type) {
        this.type = type;
    }
}
