/*
 * Holds one splash-screen advertisement as six plain strings: id, image address, size, jump
 * target, display order and name. Either the empty constructor plus setters or the six-argument
 * constructor fills it, and no value is checked or defaulted, so any field may stay null. It
 * implements Serializable without a declared serialVersionUID, so the JVM computes one from the
 * class shape and adding or removing a field changes it.
 */
package com.landatro.doctormrb.ui.main.home.bean;

import java.io.Serializable;

/**
 * 启屏广告数据结构类
 */
public class AppAdDto implements Serializable {
    private String advertId;//广告ID
    private String picUrl;//广告图片
    private String adviertiseSize;
    private String targetUrl;//跳转连接
    /**
     * Display order is kept as text, so sorting on it directly compares characters and puts "10"
     * before "9" unless the value is parsed to a number first.
     */
    private String displayOrder;//展示顺序
    private String name;//广告名称


    public AppAdDto() {
    }

    public String getAdvertId() {
        return advertId;
    }

    public String getAdviertiseSize() {
        return adviertiseSize;
    }

    public String getDisplayOrder() {
        return displayOrder;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public void setAdviertiseSize(String adviertiseSize) {
        this.adviertiseSize = adviertiseSize;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside the quotes, for example advertId='null'.
        return "AppAdDto{" +
                "advertId='" + advertId + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", adviertiseSize='" + adviertiseSize + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", displayOrder='" + displayOrder + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * Parameter order is advertId, picUrl, adviertiseSize, targetUrl, displayOrder, name; all six
     * are String, so swapping two arguments still compiles but stores values in the wrong fields.
     */
    public AppAdDto(String advertId, String picUrl, String adviertiseSize, String targetUrl, String displayOrder, String name) {
        this.advertId = advertId;
        this.picUrl = picUrl;
        this.adviertiseSize = adviertiseSize;
        this.targetUrl = targetUrl;
        this.displayOrder = displayOrder;
        this.name = name;
    }
}
