/*
 * Serializable carrier of seven strings for a text-message notice about one phone number: two
 * titles, the text sent, two release texts and prompt configuration content. It holds no logic;
 * values arrive through the empty constructor plus setters or through the all-fields constructor
 * and are returned unchanged by the getters, with no validation, so each may be null.
 */
package com.cyriro.utils.blacklist.bean;

import java.io.Serializable;

/**
 * Description : 短信通知实体类
 */

public class SendReMsg implements Serializable {

    private String titleMsg;			//黑名单issuerDoctorName
    private String titleMsg2;		//白名单內容  issuerDoctorName
    private String sendMsg; 			//发送短信内容1
    private String relieveMsg;		//解除短信内容1
    private String relieveMsg2;		//手动解除后的短信内容
    private String mobile;			//被操作的手机号
    /**
     * The note lists patient, doctor and disease names, but this is a single String, so any
     * packing of those parts is up to the code that sets and reads it.
     */
    private String blackPromptConfigMsg;//黑名单提示配置表内容	PtientName,issuerDoctorName,
                                        // diseaseName

    public SendReMsg() {
        super();
    }

    public String getBlackPromptConfigMsg() {
        return blackPromptConfigMsg;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRelieveMsg() {
        return relieveMsg;
    }

    public String getRelieveMsg2() {
        return relieveMsg2;
    }

    public String getSendMsg() {
        return sendMsg;
    }

    public String getTitleMsg() {
        return titleMsg;
    }

    public String getTitleMsg2() {
        return titleMsg2;
    }

    public void setBlackPromptConfigMsg(String blackPromptConfigMsg) {
        this.blackPromptConfigMsg = blackPromptConfigMsg;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    public void setRelieveMsg(String relieveMsg) {
        this.relieveMsg = relieveMsg;
    }

    public void setRelieveMsg2(String relieveMsg2) {
        this.relieveMsg2 = relieveMsg2;
    }

    public void setSendMsg(String sendMsg) {
        this.sendMsg = sendMsg;
    }

    public void setTitleMsg(String titleMsg) {
        this.titleMsg = titleMsg;
    }

    public void setTitleMsg2(String titleMsg2) {
        this.titleMsg2 = titleMsg2;
    }

    /**
     * Parameter order follows the field declarations; because all seven are Strings, misordered
     * arguments compile without error, so callers must match this order exactly.
     */
    public SendReMsg(String titleMsg, String titleMsg2, String sendMsg,
                     String relieveMsg, String relieveMsg2, String mobile, String blackPromptConfigMsg) {
        super();
        this.titleMsg = titleMsg;
        this.titleMsg2 = titleMsg2;
        this.sendMsg = sendMsg;
        this.relieveMsg = relieveMsg;
        this.relieveMsg2 = relieveMsg2;
        this.mobile = mobile;
        this.blackPromptConfigMsg = blackPromptConfigMsg;
    }

}
