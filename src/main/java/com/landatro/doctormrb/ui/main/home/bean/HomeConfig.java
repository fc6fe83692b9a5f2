/*
 * Pairs a function code with a text marker saying whether that function exists, for the home
 * list's icons. Both fields are package-private, so classes in this package can read and write
 * them directly, bypassing the accessors.
 */
package com.landatro.doctormrb.ui.main.home.bean;

import java.io.Serializable;

/**
 * 首页lisview中用于展示icon中的实体类
 */
public class HomeConfig implements Serializable {
    /**
     * exist is a string; this class fixes no accepted values for it.
     */
    String exist;//是否存在功能项
    String serviceCode;//功能项编号

    public HomeConfig() {
    }

    public String getExist() {
        return exist;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setExist(String exist) {
        this.exist = exist;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }


    public HomeConfig(String exist, String serviceCode) {
        this.exist = exist;
        this.serviceCode = serviceCode;
    }
}
