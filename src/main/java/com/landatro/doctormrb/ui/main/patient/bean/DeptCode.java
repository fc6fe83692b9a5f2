/*
 * Serializable bean carrying one department record for a user at a hospital: codes, name, a
 * default-department flag and a patient count, all kept as strings. Instances are built either
 * empty and filled through the setters, or in one step through the six-argument constructor; no
 * field is validated or parsed.
 */
package com.landatro.doctormrb.ui.main.patient.bean;

import java.io.Serializable;

public class DeptCode implements Serializable {
//用户Id
    private String userId;
    //科室编码
    private String deptCode;
    //医院编号
    private String hospitalNo;
    //默认科室标识
    private String defaultDeptFlag;
    //科室名称
    private String deptName;
    //患者数量
    private String patientCount;

    /**
     * Leaves every field null until the setters are called.
     */
    public DeptCode() {
    }

    public String getDefaultDeptFlag() {
        return defaultDeptFlag;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getHospitalNo() {
        return hospitalNo;
    }

    /**
     * Returned as stored; the count is text and is never converted to a number here.
     */
    public String getPatientCount() {
        return patientCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setDefaultDeptFlag(String defaultDeptFlag) {
        this.defaultDeptFlag = defaultDeptFlag;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setHospitalNo(String hospitalNo) {
        this.hospitalNo = hospitalNo;
    }

    public void setPatientCount(String patientCount) {
        this.patientCount = patientCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null field prints as 'null' inside the braces.
        return "DeptCode{" +
                "userId='" + userId + '\'' +
                ", deptCode='" + deptCode + '\'' +
                ", hospitalNo='" + hospitalNo + '\'' +
                ", defaultDeptFlag='" + defaultDeptFlag + '\'' +
                ", deptName='" + deptName + '\'' +
                ", patientCount='" + patientCount + '\'' +
                '}';
    }

    /**
     * Arguments follow the field declaration order; since all six are String, swapped arguments
     * still compile and silently land in the wrong fields.
     */
    public DeptCode(String userId, String deptCode, String hospitalNo, String defaultDeptFlag, String deptName, String patientCount) {
        this.userId = userId;
        this.deptCode = deptCode;
        this.hospitalNo = hospitalNo;
        this.defaultDeptFlag = defaultDeptFlag;
        this.deptName = deptName;
        this.patientCount = patientCount;
    }
}
