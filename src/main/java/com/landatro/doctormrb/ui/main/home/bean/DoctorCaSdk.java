/*
 * Holds the settings a doctor's CA signing step uses, all as strings: a client id and app secret,
 * two API addresses (apiUrl and apiOutUrl), QR numbers, the doctor's name, id number and mobile,
 * two open-id fields and several flags, including caSdkFlag, caAutoSignFlag and the CA type code.
 * It is filled by setters or by the fifteen-argument constructor. It has no toString of its own,
 * so printing it shows only Object's class-name-and-hash form, not the field values.
 */
package com.landatro.doctormrb.ui.main.home.bean;

import java.io.Serializable;

/**
 * Ca信息
 */
public class DoctorCaSdk implements Serializable {

    private String clientId;
    /**
     * caFlg, caAutoSignFlag and caSdkFlag are strings, not booleans; nothing here defines which
     * values mean on or off.
     */
    private String caFlg;
    /**
     * appSecret is an ordinary non-transient field, so it is written out with the rest of the
     * object whenever an instance is serialized.
     */
    private String appSecret;
    private String mobile;
    private String apiUrl;
    private String caQrNo;
    private String doctorName;
    private String idNo;
    /**
     * openId and opentId are distinct fields, each with its own getter and setter, so a value set
     * through one is not visible through the other.
     */
    private String openId;
    private String opentId;
    private String qrNo;
    private String apiOutUrl;
    private String caAutoSignFlag;
    private String caSdkFlag;//是否CA系统签名
    private String caTypeCode;//CA类型

    public DoctorCaSdk() {
    }

    public String getApiOutUrl() {
        return apiOutUrl;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getCaAutoSignFlag() {
        return caAutoSignFlag;
    }

    public String getCaFlg() {
        return caFlg;
    }

    public String getCaQrNo() {
        return caQrNo;
    }

    public String getCaSdkFlag() {
        return caSdkFlag;
    }

    public String getCaTypeCode() {
        return caTypeCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOpentId() {
        return opentId;
    }

    public String getQrNo() {
        return qrNo;
    }

    public void setApiOutUrl(String apiOutUrl) {
        this.apiOutUrl = apiOutUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setCaAutoSignFlag(String caAutoSignFlag) {
        this.caAutoSignFlag = caAutoSignFlag;
    }

    public void setCaFlg(String caFlg) {
        this.caFlg = caFlg;
    }

    public void setCaQrNo(String caQrNo) {
        this.caQrNo = caQrNo;
    }

    public void setCaSdkFlag(String caSdkFlag) {
        this.caSdkFlag = caSdkFlag;
    }

    public void setCaTypeCode(String caTypeCode) {
        this.caTypeCode = caTypeCode;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOpentId(String opentId) {
        this.opentId = opentId;
    }

    public void setQrNo(String qrNo) {
        this.qrNo = qrNo;
    }

    /**
     * Fifteen String parameters in this order: clientId, caFlg, appSecret, mobile, apiUrl, caQrNo,
     * doctorName, idNo, openId, opentId, qrNo, apiOutUrl, caAutoSignFlag, caSdkFlag, caTypeCode; a
     * swap compiles silently.
     */
    public DoctorCaSdk(String clientId, String caFlg, String appSecret, String mobile, String apiUrl, String caQrNo, String doctorName, String idNo, String openId, String opentId, String qrNo, String apiOutUrl, String caAutoSignFlag, String caSdkFlag, String caTypeCode) {
        this.clientId = clientId;
        this.caFlg = caFlg;
        this.appSecret = appSecret;
        this.mobile = mobile;
        this.apiUrl = apiUrl;
        this.caQrNo = caQrNo;
        this.doctorName = doctorName;
        this.idNo = idNo;
        this.openId = openId;
        this.opentId = opentId;
        this.qrNo = qrNo;
        this.apiOutUrl = apiOutUrl;
        this.caAutoSignFlag = caAutoSignFlag;
        this.caSdkFlag = caSdkFlag;
        this.caTypeCode = caTypeCode;
    }
}
