/*
 * Serializable data holder for one group, with every field kept as a String behind plain getters
 * and setters. In the adapters, groupName is shown in the row and groupid is copied into each
 * OperateGroupDto. memberFlag decides the checkbox's initial state and which change
 * GroupCheckListener records.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital.bean;

import java.io.Serializable;

/**
 * 门诊患者 - 全部分组的model
 */

public class AllGroup implements Serializable {

    /**
     * Copied into OperateGroupDto by GroupCheckListener and compared with equals there to find
     * entries to remove.
     */
    private String groupid;
    private String userId;
    private String groupName;
    private String groupOrder;
    private String createDateTime;
    private String describeTxt;
    private String uiColor;
    private String removeFlag;
    /**
     * Counts and order values are held as text; nothing in this class parses them.
     */
    private String patientCount;
    private String isDefault;
    private String isNcd;
    /**
     * Null, empty or "0" shows the group unchecked in GroupAdapter. GroupCheckListener calls
     * equals on it, so it must be non-null once the checkbox can change.
     */
    private String memberFlag;

    public String getCreateDateTime() {
        return createDateTime;
    }

    public String getDescribeTxt() {
        return describeTxt;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupOrder() {
        return groupOrder;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getIsNcd() {
        return isNcd;
    }

    public String getMemberFlag() {
        return memberFlag;
    }

    public String getPatientCount() {
        return patientCount;
    }

    public String getRemoveFlag() {
        return removeFlag;
    }

    public String getUiColor() {
        return uiColor;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setDescribeTxt(String describeTxt) {
        this.describeTxt = describeTxt;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupOrder(String groupOrder) {
        this.groupOrder = groupOrder;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsNcd(String isNcd) {
        this.isNcd = isNcd;
    }

    public void setMemberFlag(String memberFlag) {
        this.memberFlag = memberFlag;
    }

    public void setPatientCount(String patientCount) {
        this.patientCount = patientCount;
    }

    public void setRemoveFlag(String removeFlag) {
        this.removeFlag = removeFlag;
            }

    public void setUiColor(String uiColor) {
        this.uiColor = uiColor;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Every field is printed with its value in single quotes, so a null field appears as
        // 'null'.
        return "AllGroup{" +
                "groupid='" + groupid + '\'' +
                ", userId='" + userId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupOrder='" + groupOrder + '\'' +
                ", createDateTime='" + createDateTime + '\'' +
                ", describeTxt='" + describeTxt + '\'' +
                ", uiColor='" + uiColor + '\'' +
                ", removeFlag='" + removeFlag + '\'' +
                ", patientCount='" + patientCount + '\'' +
                ", isDefault='" + isDefault + '\'' +
                ", isNcd='" + isNcd + '\'' +
                ", memberFlag='" + memberFlag + '\'' +
                '}';
    }

    /**
     * Parameters follow the field declaration order. Twelve adjacent String arguments can be
     * swapped without a compile error.
     */
    public AllGroup(String groupid, String userId, String groupName, String groupOrder, String createDateTime, String describeTxt, String uiColor, String removeFlag, String patientCount, String isDefault, String isNcd, String memberFlag) {
        this.groupid = groupid;
        this.userId = userId;
        this.groupName = groupName;
        this.groupOrder = groupOrder;
        this.createDateTime = createDateTime;
        this.describeTxt = describeTxt;
        this.uiColor = uiColor;
        this.removeFlag = removeFlag;
        this.patientCount = patientCount;
        this.isDefault = isDefault;
        this.isNcd = isNcd;
        this.memberFlag = memberFlag;
    }

    /**
     * Leaves every field null, so memberFlag needs a value before GroupCheckListener can handle a
     * change for this group.
     */
    public AllGroup(){

    }

}
