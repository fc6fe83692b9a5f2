/*
 * Plain serializable holder for three strings (a receiving mobile number, message text and a
 * title); values go in through the constructors or setters and come back unchanged through the
 * getters, with no checks, so any field may be null.
 */
package com.cyriro.utils.blacklist.bean;

import java.io.Serializable;

/**
 * Description : 提示短信配置表实体类
 */

public class PromptConfigMsg implements Serializable {

    private String receiveMobile;	//接收者手机号
    private String smsContent;   	//短信内容
    private String titleName;    	//标题

    public PromptConfigMsg() {
        super();
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setReceiveMobile(String receiveMobile) {
        this.receiveMobile = receiveMobile;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * Arguments go in the order mobile, content, title; all three are Strings, so a swapped pair
     * still compiles and silently lands in the wrong field.
     */
    public PromptConfigMsg(String receiveMobile, String smsContent,
                           String titleName) {
        super();
        this.receiveMobile = receiveMobile;
        this.smsContent = smsContent;
        this.titleName = titleName;
    }

}
