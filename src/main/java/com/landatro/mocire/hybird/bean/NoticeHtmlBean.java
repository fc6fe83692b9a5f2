/*
 * Bean with a single DataBean field, read and written only through its getter and setter.
 */
package com.landatro.mocire.hybird.bean;

/**
 * The message posted to the page as a MessageEvent: {"data":{"callbackId":..,"responseData":..}}.
 */
public class NoticeHtmlBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
