/*
 * Holds one HIS account: department code and name, doctor ID, account and valid flag. All are
 * strings that start as null and are filled by the five-argument constructor or the setters, with
 * no checks. It does not override toString, so LoginDto prints it in Object's default
 * class-name-and-hash form.
 */
package com.landatro.doctormrb.ui.login.bean;

import java.io.Serializable;

/**
 * 实体类
 */

public class HisAccountInfo implements Serializable {
    //科室代码
    private String deptCode;
    //科室名字
    private String deptName;
    //医生ID
    private String doctorId;
    //HIS账号
    private String hisAccount;
    //HIS验证
    private String validFlag;

    public HisAccountInfo() {
    }

    /**
     * Every parameter is a String, so arguments in the wrong order compile silently; the expected
     * order is deptCode, deptName, doctorId, hisAccount, validFlag.
     */
    public HisAccountInfo(String deptCode,String deptName,String doctorId,String hisAccount,
                          String validFlag) {
        this.deptCode = deptCode;
        this.deptName = deptName;
        this.doctorId = doctorId;
        this.hisAccount = hisAccount;
        this.validFlag = validFlag;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getHisAccount() {
        return hisAccount;
    }

    public String getValidFlag() {
        return validFlag;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setHisAccount(String hisAccount) {
        this.hisAccount = hisAccount;
    }

    public void setValidFlag(String validFlag) {
        this.validFlag = validFlag;
    }
}
