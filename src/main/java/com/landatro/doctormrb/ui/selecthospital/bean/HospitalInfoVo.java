/*
 * Serializable data holder for one hospital as shown on the hospital-selection rows: short and
 * full names, icon, number, city, and several status and flag values. Every field has a getter and
 * a setter. The no-argument constructor leaves strings null and ints 0, and the full constructor
 * takes all fourteen values in declaration order.
 */
package com.landatro.doctormrb.ui.selecthospital.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * renaming fields changes it for data serialized earlier.
 */
public class HospitalInfoVo implements Serializable {
    /**
     * Public constant; getTAG returns the same value, so callers can use either.
     */
    public static final String TAG = "hospitalDto";
    /**
     * 所在地区
     */
    private String city;

    /**
     * Strings here, including the flag-like fields, are stored exactly as given, with no parsing
     * or validation.
     */
    private String eventName;
    /**
     * 是否有院内病例
     */
    private String emrVerify;
    /**
     * 医院账户标识
     */
    private String hospitalAccountFlag;
    /**
     * 医院全称
     */
    private String hospitalAllName;
    /**
     * 医院头像
     */
    private String hospitalIcon;
    /**
     * 医院简称
     */
    private String hospitalName;
    /**
     * 是否有his数据
     */
    private String hisVerify;
    /**
     * 医院编号
     */
    private String hospitalNo;
    /**
     * 医院服务状态
     */
    private String hospitalServiceStatus;
    /**
     * 医院发布状态
     */
    private String hospitalpubStatus;


    /**
     * These three int fields default to 0 when never set, unlike the String fields, which default
     * to null, so a reader cannot tell an unset value from an explicit 0.
     */
    private int isOpenService;

    private int isPartner;

    private int reserveFreeType;

    /**
     * Leaves every field at its default so values can be filled in through the setters.
     */
    public HospitalInfoVo() {}

    public String getCity() {
        return city;
    }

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

    public String getHospitalAllName() {
        return hospitalAllName;
    }

    /**
     * Returned as stored; HospitalAdapter hands it to Glide to load the row icon.
     */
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

    public int getIsOpenService() {
        return isOpenService;
    }

    public int getIsPartner() {
        return isPartner;
    }

    public int getReserveFreeType() {
        return reserveFreeType;
    }

    public void setCity(String city) {
        this.city = city;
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

    public void setHospitalAllName(String hospitalAllName) {
        this.hospitalAllName = hospitalAllName;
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

    public void setIsOpenService(int isOpenService) {
        this.isOpenService = isOpenService;
    }

    public void setIsPartner(int isPartner) {
        this.isPartner = isPartner;
    }

    public void setReserveFreeType(int reserveFreeType) {
        this.reserveFreeType = reserveFreeType;
    }

    /**
     * Arguments follow field declaration order, with the three ints last. Adjacent String
     * arguments can be swapped without a compile error.
     */
    public HospitalInfoVo(String city, String eventName, String emrVerify, String hospitalAccountFlag, String hospitalAllName, String hospitalIcon, String hospitalName, String hisVerify, String hospitalNo, String hospitalServiceStatus, String hospitalpubStatus, int isOpenService, int isPartner, int reserveFreeType) {
        this.city = city;
        this.eventName = eventName;
        this.emrVerify = emrVerify;
        this.hospitalAccountFlag = hospitalAccountFlag;
        this.hospitalAllName = hospitalAllName;
        this.hospitalIcon = hospitalIcon;
        this.hospitalName = hospitalName;
        this.hisVerify = hisVerify;
        this.hospitalNo = hospitalNo;
        this.hospitalServiceStatus = hospitalServiceStatus;
        this.hospitalpubStatus = hospitalpubStatus;
        this.isOpenService = isOpenService;
        this.isPartner = isPartner;
        this.reserveFreeType = reserveFreeType;
    }

    /**
     * Static accessor that gives the same value as the public TAG field.
     */
    public static String getTAG() {
        return TAG;
    }
}
