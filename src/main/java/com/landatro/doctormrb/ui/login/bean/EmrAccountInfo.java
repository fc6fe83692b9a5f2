/*
 * Holds one electronic medical record account as five string fields. The fields start as null and
 * are filled either by the five-argument constructor or by the setters, with no checks on any
 * value. Being Serializable and overriding toString, it can travel inside LoginDto and appear in
 * that object's text form.
 */
package com.landatro.doctormrb.ui.login.bean;

import java.io.Serializable;

/**
 * 实体类
 */

public class EmrAccountInfo implements Serializable {
    //验证状态
    private String authFlag;
    //电子病历账号
    private String emrAccount;
    //电子病历账号编码
    private String emrCode;
    //有效标识
    private String validFlag;
    //电子病历用户ID
    private String emrUserId;

    @Override
    public String toString() {
        // A null field prints inside the quotes as the text null, as in authFlag='null', so an
        // unset field looks the same here as the literal string null.
        return "EmrAccountInfo{" +
                "authFlag='" + authFlag + '\'' +
                ", emrAccount='" + emrAccount + '\'' +
                ", emrCode='" + emrCode + '\'' +
                ", validFlag='" + validFlag + '\'' +
                ", emrUserId='" + emrUserId + '\'' +
                '}';
    }

    public EmrAccountInfo() {
    }

    /**
     * All five parameters are Strings, so arguments passed out of order still compile; the order
     * is authFlag, emrAccount, emrCode, validFlag, emrUserId.
     */
    public EmrAccountInfo(String authFlag,String emrAccount,String emrCode,String validFlag,String emrUserId) {
        this.authFlag = authFlag;
        this.emrAccount = emrAccount;
        this.emrCode = emrCode;
        this.validFlag = validFlag;
        this.emrUserId = emrUserId;
    }

    public String getAuthFlag() {
        return authFlag;
    }

    public String getEmrAccount() {
        return emrAccount;
    }

    public String getEmrCode() {
        return emrCode;
    }

    public String getEmrUserId() {
        return emrUserId;
    }

    public String getValidFlag() {
        return validFlag;
    }

    public void setAuthFlag(String authFlag) {
        this.authFlag = authFlag;
    }

    public void setEmrAccount(String emrAccount) {
        this.emrAccount = emrAccount;
    }

    public void setEmrCode(String emrCode) {
        this.emrCode = emrCode;
    }

    public void setEmrUserId(String emrUserId) {
        this.emrUserId = emrUserId;
    }

    public void setValidFlag(String validFlag) {
        this.validFlag = validFlag;
    }
}
