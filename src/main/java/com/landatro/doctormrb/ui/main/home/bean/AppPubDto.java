/*
 * Describes one home-screen function entry for a hospital: its code and name, two icon addresses,
 * the page type and address it leads to, an account service type, display order, status and an
 * Extra value. Values arrive through setters or the ten-argument constructor and are stored
 * exactly as given, with no checks. TAG offers a fixed string for use as a key or label.
 */
package com.landatro.doctormrb.ui.main.home.bean;

import java.io.Serializable;

/**
 * 功能
 */
public class AppPubDto implements Serializable{

    /**
     * TAG holds the fully qualified class name,
     * "com.landatro.doctormrb.ui.main.home.bean.AppPubDto", so moving or renaming the class
     * changes it.
     */
    public static final String TAG = AppPubDto.class.getName();

    private String hospitalNo;//医院代码
    private String serviceCode;//功能项编码
    private String serviceName;//功能项服务名
    /**
     * bannedIcon and enableIcon are separate fields; nothing in this class chooses between them or
     * ties that choice to status.
     */
    private String bannedIcon;//功能项置灰图标
    private String enableIcon;//功能项可用图标
    private String targetPageType;//功能项跳转页面类型
    private String targetUrl;//功能项跳转地址
    private String hospitalAccountType;//医院账户服务类型
    /**
     * sort and status are free text; this class enforces no allowed values, so numeric ordering by
     * sort needs a parse.
     */
    private String sort;//功能展示顺序
    private String status;//功能项状态
    /**
     * extra is the only non-string field, and the ten-argument constructor does not set it, so it
     * stays null until setExtra is called; when an instance is serialized with extra non-null, the
     * Extra type must also be Serializable, or writing fails with NotSerializableException.
     */
    private Extra extra;

    public AppPubDto() {
    }

    public String getBannedIcon() {
        return bannedIcon;
    }

    public String getEnableIcon() {
        return enableIcon;
    }

    public Extra getExtra() {
        return extra;
    }

    public String getHospitalAccountType() {
        return hospitalAccountType;
    }

    public String getHospitalNo() {
        return hospitalNo;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getTargetPageType() {
        return targetPageType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setBannedIcon(String bannedIcon) {
        this.bannedIcon = bannedIcon;
    }

    public void setEnableIcon(String enableIcon) {
        this.enableIcon = enableIcon;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public void setHospitalAccountType(String hospitalAccountType) {
        this.hospitalAccountType = hospitalAccountType;
    }

    public void setHospitalNo(String hospitalNo) {
        this.hospitalNo = hospitalNo;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTargetPageType(String targetPageType) {
        this.targetPageType = targetPageType;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public String toString() {
        // extra is left out here, so two objects that differ only in extra print the same text.
        return "AppPubDto{" +
                "hospitalNo='" + hospitalNo + '\'' +
                ", serviceCode='" + serviceCode + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", bannedIcon='" + bannedIcon + '\'' +
                ", enableIcon='" + enableIcon + '\'' +
                ", targetPageType='" + targetPageType + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", hospitalAccountType='" + hospitalAccountType + '\'' +
                ", sort='" + sort + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Ten String parameters in a row, in this order: hospitalNo, serviceCode, serviceName,
     * bannedIcon, enableIcon, targetPageType, targetUrl, hospitalAccountType, sort, status; the
     * compiler does not catch a swap.
     */
    public AppPubDto(String hospitalNo, String serviceCode, String serviceName, String bannedIcon, String enableIcon, String targetPageType, String targetUrl, String hospitalAccountType, String sort, String status) {
        this.hospitalNo = hospitalNo;
        this.serviceCode = serviceCode;
        this.serviceName = serviceName;
        this.bannedIcon = bannedIcon;
        this.enableIcon = enableIcon;
        this.targetPageType = targetPageType;
        this.targetUrl = targetUrl;
        this.hospitalAccountType = hospitalAccountType;
        this.sort = sort;
        this.status = status;
    }
}
