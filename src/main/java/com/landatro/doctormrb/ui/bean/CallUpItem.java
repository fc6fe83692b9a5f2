/*
 * Serializable record of a doctor's contact details: doctor id, hospital number, mobile and real
 * name. It can be built empty and filled through setters, or filled at once with the four-argument
 * constructor. Getters return fields as stored, null included.
 */
package com.landatro.doctormrb.ui.bean;

import java.io.Serializable;

public class CallUpItem implements Serializable {
    public CallUpItem(){}
    public CallUpItem(String doctorId, String hospitalNo, String mobile, String realName) {
        this.doctorId = doctorId;
        this.hospitalNo = hospitalNo;
        this.mobile = mobile;
        this.realName = realName;
    }

    private String doctorId;
    private String hospitalNo;
    private String mobile;
    private String realName;

    public String getDoctorId() {
        return doctorId;
    }

    public String getHospitalNo() {
        return hospitalNo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealName() {
        return realName;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setHospitalNo(String hospitalNo) {
        this.hospitalNo = hospitalNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Prints every field, the mobile number among them. A null field appears as the text null in
     * quotes, for example doctorId='null'.
     */
    @Override
    public String toString() {
        return "CallUpItem{" +
                "doctorId='" + doctorId + '\'' +
                ", hospitalNo='" + hospitalNo + '\'' +
                ", mobile='" + mobile + '\'' +
                ", realName='" + realName + '\'' +
                '}';
    }
}
