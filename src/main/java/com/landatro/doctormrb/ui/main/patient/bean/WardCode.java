/*
 * Serializable bean for one range entry of a user: department code and name, range type and name,
 * group id and members, and a patient count, all held as strings. It is filled either through the
 * eight-argument constructor or through the setters, and no value is checked or parsed.
 */
package com.landatro.doctormrb.ui.main.patient.bean;

import java.io.Serializable;

public class WardCode implements Serializable {

    //用户Id
    private String userId;
    //科室编码
    private String deptCode;
    //范围类型
    private String rangeType;
    //范围名称
    private String rangeName;
    //科室名称
    private String deptName;
    //分组Id
    private String groupId;
    //用户分组成员
    private String groupMember;
    //患者数量
    private String patientCount;

    /**
     * Arguments come in field declaration order; with eight String parameters, a swapped pair
     * compiles and goes unnoticed.
     */
    public WardCode(String userId, String deptCode, String rangeType, String rangeName, String deptName, String groupId, String groupMember, String patientCount) {
        this.userId = userId;
        this.deptCode = deptCode;
        this.rangeType = rangeType;
        this.rangeName = rangeName;
        this.deptName = deptName;
        this.groupId = groupId;
        this.groupMember = groupMember;
        this.patientCount = patientCount;
    }

    /**
     * Starts with every field null for setter-based filling.
     */
    public WardCode() {
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Group members come back as the single string stored; no separator or format is interpreted
     * here.
     */
    public String getGroupMember() {
        return groupMember;
    }

    public String getPatientCount() {
        return patientCount;
    }

    public String getRangeName() {
        return rangeName;
    }

    /**
     * The range type is opaque text to this class.
     */
    public String getRangeType() {
        return rangeType;
    }

    public String getUserId() {
        return userId;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupMember(String groupMember) {
        this.groupMember = groupMember;
    }

    public void setPatientCount(String patientCount) {
        this.patientCount = patientCount;
    }

    public void setRangeName(String rangeName) {
        this.rangeName = rangeName;
    }

    public void setRangeType(String rangeType) {
        this.rangeType = rangeType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
