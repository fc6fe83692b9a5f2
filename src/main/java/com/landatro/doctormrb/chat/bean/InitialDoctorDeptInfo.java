/*
 * Serializable value object for a doctor's department: five string fields, each read and written
 * through a plain getter and setter, with no validation, defaults or derived values.
 */
package com.landatro.doctormrb.chat.bean;

import java.io.Serializable;

/**
 * Only the implicit no-arg constructor exists, so every field stays null until its setter is
 * called, and callers must handle null for any value not set.
 */
public class InitialDoctorDeptInfo implements Serializable {

    private String  deptCode;
    private String  deptId;
    private String  deptName;
    private String  hospitalNo;
    private String  serviceCode;

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getHospitalNo() {
        return hospitalNo;
    }

    public void setHospitalNo(String hospitalNo) {
        this.hospitalNo = hospitalNo;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }
}
