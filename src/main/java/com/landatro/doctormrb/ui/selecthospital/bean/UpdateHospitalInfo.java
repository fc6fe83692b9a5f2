/*
 * Serializable data holder for a hospital's details, including an address and a status code, with
 * a getter and a setter for each of its eleven fields. The nine-argument constructor sets every
 * field except hisVerify and emrVerify, which stay null until their setters are called. toString
 * prints the same nine fields the constructor takes.
 */
package com.landatro.doctormrb.ui.selecthospital.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized form's version id is computed from the class
 * structure and changes when fields change.
 */
public class UpdateHospitalInfo implements Serializable {
    /**
     * 医院编号
     */
    private String hospitalNo;
    /**
     * 医院名称
     */
    private String hospitalName;
    /**
     * 医院图标
     */
    private String hospitalIcon;

    private String eventName;
    /**
     * 医院地址
     */
    private String hospitalAddress;

    private String hospitalAccountFlag;
    /**
     * 医院发布状态
     */
    private String hospitalpubStatus;
    /**
     * 医院服务状态
     */
    private String hospitalServiceStatus;

    /**
     * 状态码
     */
    private String status;
    /**
     * 是否有his数据
     */
    private String hisVerify;
    /**
     * 是否有院内病例
     */
    private String emrVerify;

    /**
     * Leaves all eleven fields null so they can be filled in through the setters.
     */
    public UpdateHospitalInfo() {}

    /**
     * Getters return the stored values directly; nothing here trims or checks them.
     */
    public String getEmrVerify() {
        return emrVerify;
    }

    public String getEventName() {
        return eventName;
    }

    public String getHisVerify() {
        return hisVerify;
    }

    public String getHospitalAccountFlag() {
        return hospitalAccountFlag;
    }

    /**
     * hospitalAddress exists only in this class. HospitalInfoVo's city, hospitalAllName and int
     * flags are absent here.
     */
    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public String getHospitalIcon() {
        return hospitalIcon;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalNo() {
        return hospitalNo;
    }

    public String getHospitalServiceStatus() {
        return hospitalServiceStatus;
    }

    public String getHospitalpubStatus() {
        return hospitalpubStatus;
    }

    /**
     * The status code is kept as a String, as given, and is not parsed into a number.
     */
    public String getStatus() {
        return status;
    }

    public void setEmrVerify(String emrVerify) {
        this.emrVerify = emrVerify;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setHisVerify(String hisVerify) {
        this.hisVerify = hisVerify;
    }

    public void setHospitalAccountFlag(String hospitalAccountFlag) {
        this.hospitalAccountFlag = hospitalAccountFlag;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }

    public void setHospitalIcon(String hospitalIcon) {
        this.hospitalIcon = hospitalIcon;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospitalNo(String hospitalNo) {
        this.hospitalNo = hospitalNo;
    }

    public void setHospitalServiceStatus(String hospitalServiceStatus) {
        this.hospitalServiceStatus = hospitalServiceStatus;
    }

    public void setHospitalpubStatus(String hospitalpubStatus) {
        this.hospitalpubStatus = hospitalpubStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Each field is wrapped in single quotes, and a null field prints as 'null', which looks the
     * same as the text null. hisVerify and emrVerify are not printed.
     */
    @Override
    public String toString() {
        return "UpdateHospitalInfo{" +
                "hospitalNo='" + hospitalNo + '\'' +
                ", hospitalName='" + hospitalName + '\'' +
                ", hospitalIcon='" + hospitalIcon + '\'' +
                ", eventName='" + eventName + '\'' +
                ", hospitalAddress='" + hospitalAddress + '\'' +
                ", hospitalAccountFlag='" + hospitalAccountFlag + '\'' +
                ", hospitalpubStatus='" + hospitalpubStatus + '\'' +
                ", hospitalServiceStatus='" + hospitalServiceStatus + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Parameters follow the first nine fields in declaration order. All are Strings, so the
     * compiler does not catch swapped arguments.
     */
    public UpdateHospitalInfo(String hospitalNo, String hospitalName, String hospitalIcon, String eventName, String hospitalAddress, String hospitalAccountFlag, String hospitalpubStatus, String hospitalServiceStatus, String status) {
        this.hospitalNo = hospitalNo;
        this.hospitalName = hospitalName;
        this.hospitalIcon = hospitalIcon;
        this.eventName = eventName;
        this.hospitalAddress = hospitalAddress;
        this.hospitalAccountFlag = hospitalAccountFlag;
        this.hospitalpubStatus = hospitalpubStatus;
        this.hospitalServiceStatus = hospitalServiceStatus;
        this.status = status;
    }
}
