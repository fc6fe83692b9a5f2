/*
 * Groups four String keys (hospitalNo, appCode, serviceCode and objectId) in a mutable,
 * Serializable holder that is built through the implicit no-argument constructor and the setters.
 * HistoryMessage has fields with the same four names, but nothing here copies values between the
 * two classes.
 */
package com.landatro.doctormrb.rongcloud.bean;

import java.io.Serializable;

public class Parameters implements Serializable{
    private String hospitalNo; //医疗机构编号
    private String appCode; //应用编号
    private String serviceCode; //业务编号
    private String objectId; //关联对象ID

    public String getAppCode() {
        return appCode;
    }

    public String getHospitalNo() {
        return hospitalNo;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setHospitalNo(String hospitalNo) {
        this.hospitalNo = hospitalNo;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, with hospitalNo first, which differs from the
        // alphabetical order of the accessors. Unset fields show as 'null'.
        return "Parameters{" +
                "hospitalNo='" + hospitalNo + '\'' +
                ", appCode='" + appCode + '\'' +
                ", serviceCode='" + serviceCode + '\'' +
                ", objectId='" + objectId + '\'' +
                '}';
    }
}
