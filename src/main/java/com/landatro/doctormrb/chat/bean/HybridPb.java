/*
 * Plain serializable value object holding ten string properties that describe a user and the app
 * context, with no logic beyond storage. It can be built empty and filled through the setters, or
 * filled all at once through the ten-argument constructor. Every getter returns its field
 * unchanged, and every setter overwrites it with no checks, so null or empty values pass straight
 * through.
 */
package com.landatro.doctormrb.chat.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and copies serialized before the change can no longer be read.
 */
public class HybridPb implements Serializable {
    private String hospitalNo;
    private String realName;
    private String userId;
    private String emrUserId;
    private String hisDoctorId;
    private String mobile;
    private String appVersion;
    private String plat;
    private String appCode;
    private String mainColor;

    /**
     * Leaves every field null until its setter is called.
     */
    public HybridPb() {
    }

    public String getAppCode() {
        return this.appCode;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getEmrUserId() {
        return this.emrUserId;
    }

    public String getHisDoctorId() {
        return this.hisDoctorId;
    }

    public String getHospitalNo() {
        return this.hospitalNo;
    }

    public String getMainColor() {
        return this.mainColor;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getPlat() {
        return this.plat;
    }

    public String getRealName() {
        return this.realName;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setEmrUserId(String emrUserId) {
        this.emrUserId = emrUserId;
    }

    public void setHisDoctorId(String hisDoctorId) {
        this.hisDoctorId = hisDoctorId;
    }

    public void setHospitalNo(String hospitalNo) {
        this.hospitalNo = hospitalNo;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The parameters follow the field order. Callers pass ten strings by position, so two swapped
     * arguments still compile and quietly land in the wrong fields.
     */
    public HybridPb(String hospitalNo, String realName, String userId, String emrUserId, String hisDoctorId, String mobile, String appVersion, String plat, String appCode, String mainColor) {

        this.hospitalNo = hospitalNo;
        this.realName = realName;
        this.userId = userId;
        this.emrUserId = emrUserId;
        this.hisDoctorId = hisDoctorId;
        this.mobile = mobile;
        this.appVersion = appVersion;
        this.plat = plat;
        this.appCode = appCode;
        this.mainColor = mainColor;
    }
}
