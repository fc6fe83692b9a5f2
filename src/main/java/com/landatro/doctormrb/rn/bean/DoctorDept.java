/*
 * Carries one department record as five plain strings: a department code and name, a hospital
 * number, and a second code and name pair marked as source. It is Serializable and can be filled
 * either through the no-argument constructor and setters or in one step through the five-argument
 * constructor. Nothing is validated, so any field left unset stays null.
 */
package com.landatro.doctormrb.rn.bean;

import java.io.Serializable;

public class DoctorDept implements Serializable {

    private String deptCode;
    private String deptName;
    private String hospitalNo;
    private String sourceDeptCode;
    private String sourceDeptName;

    public DoctorDept() {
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

    public String getSourceDeptCode() {
        return sourceDeptCode;
    }

    public String getSourceDeptName() {
        return sourceDeptName;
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

    public void setSourceDeptCode(String sourceDeptCode) {
        this.sourceDeptCode = sourceDeptCode;
    }

    public void setSourceDeptName(String sourceDeptName) {
        this.sourceDeptName = sourceDeptName;
    }

    /**
     * Arguments follow the field order; all five are String, so swapping two of them, such as the
     * two code values, still compiles.
     */
    public DoctorDept(String deptCode, String deptName, String hospitalNo, String sourceDeptCode, String sourceDeptName) {

        this.deptCode = deptCode;
        this.deptName = deptName;
        this.hospitalNo = hospitalNo;
        this.sourceDeptCode = sourceDeptCode;
        this.sourceDeptName = sourceDeptName;
    }
}
