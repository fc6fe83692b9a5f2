/*
 * Serializable holder of 28 string fields plus one HybirdCallback, each with a plain getter and
 * setter. Nothing is derived, checked or converted: an instance starts with every field null, and
 * whatever a setter receives, including null or an empty string, is what the matching getter
 * returns. The callback is the only field holding an object with behaviour rather than text, and
 * it is carried along with all the other values wherever the instance is passed.
 */
package com.landatro.mocire.hybird.bean;

import com.landatro.mocire.hybird.callback.HybirdCallback;

import java.io.Serializable;

public class PublicParams

    implements Serializable

{



    private String appCode;

    private String appName;

    private String commonUrl;

    /**
     * Shares its name with the field in HybridData.Parameter; no code here ties the two together.
     */
    private String consultBillId;

    private String consultType;

    private String doctorCode;

    private String doctorId;

    /**
     * Stored as one opaque string that this class never splits or parses; postData and userInfo
     * are handled the same way.
     */
    private String extraParams;

    private String fromTypeId;

    /**
     * The only field that is not a String; the getter hands back the same reference the setter
     * stored.
     */
    private HybirdCallback hybirdCallback;

    /**
     * Holds a class name as text, not a Class object, so nothing is loaded or looked up when it is
     * set.
     */
    private String healthConversationClass;

    private String healthConversationUrl;

    private String hospitalName;

    private String hospitalNo;

    private String mobile;

    /**
     * Like the other URL fields, it is neither validated nor normalised here.
     */
    private String netRevistConversationUrl;

    private String newRules;

    private String postData;

    private String serviceCode;

    /**
     * Kept as text rather than a boolean, so values such as "true", "1" or "" all pass through
     * unparsed.
     */
    private String success;

    private String ticket;

    /**
     * Stored exactly as given; this class applies no format rule to it, and the same goes for
     * ticket.
     */
    private String token;

    private String urlEndStr;

    private String userId;

    private String userInfo;

    private String userName;

    private String wardDeptCode;

    private String wardDeptName;

    private String wechatAppId;



    /**
     * Leaves all 29 fields null; no constructor here fills them.
     */
    public PublicParams()

    {

    }



    public String getAppCode()

    {

        return appCode;

    }



    public String getAppName()

    {

        return appName;

    }



    public String getCommonUrl()

    {

        return commonUrl;

    }



    public String getConsultBillId()

    {

        return consultBillId;

    }



    public String getConsultType()

    {

        return consultType;

    }



    public String getDoctorCode()

    {

        return doctorCode;

    }



    public String getDoctorId()

    {

        return doctorId;

    }



    public String getExtraParams()

    {

        return extraParams;

    }



    public String getFromTypeId()

    {

        return fromTypeId;

    }



    public String getHealthConversationClass()

    {

        return healthConversationClass;

    }



    public String getHealthConversationUrl()

    {

        return healthConversationUrl;

    }



    public String getHospitalName()

    {

        return hospitalName;

    }



    public String getHospitalNo()

    {

        return hospitalNo;

    }



    /**
     * Returns null when setHybirdCallback was never called, so callers need a null check before
     * using it.
     */
    public HybirdCallback getHybirdCallback()

    {

        return hybirdCallback;

    }



    public String getMobile()

    {

        return mobile;

    }



    public String getNetRevistConversationUrl()

    {

        return netRevistConversationUrl;

    }



    public String getNewRules()

    {

        return newRules;

    }



    public String getPostData()

    {

        return postData;

    }



    public String getServiceCode()

    {

        return serviceCode;

    }



    public String getSuccess()

    {

        return success;

    }



    public String getTicket()

    {

        return ticket;

    }



    public String getToken()

    {

        return token;

    }



    public String getUrlEndStr()

    {

        return urlEndStr;

    }



    public String getUserId()

    {

        return userId;

    }



    public String getUserInfo()

    {

        return userInfo;

    }



    public String getUserName()

    {

        return userName;

    }



    public String getWardDeptCode()

    {

        return wardDeptCode;

    }



    public String getWardDeptName()

    {

        return wardDeptName;

    }



    public String getWechatAppId()

    {

        return wechatAppId;

    }



    public void setAppCode(String appCode)

    {

        this.appCode = appCode;

    }



    public void setAppName(String appName)

    {

        this.appName = appName;

    }



    /**
     * Accepts any text, including a relative or empty value; nothing is validated.
     */
    public void setCommonUrl(String commonUrl)

    {

        this.commonUrl = commonUrl;

    }



    public void setConsultBillId(String consultBillId)

    {

        this.consultBillId = consultBillId;

    }



    public void setConsultType(String consultType)

    {

        this.consultType = consultType;

    }



    public void setDoctorCode(String doctorCode)

    {

        this.doctorCode = doctorCode;

    }



    public void setDoctorId(String doctorId)

    {

        this.doctorId = doctorId;

    }



    public void setExtraParams(String extraParams)

    {

        this.extraParams = extraParams;

    }



    public void setFromTypeId(String fromTypeId)

    {

        this.fromTypeId = fromTypeId;

    }



    public void setHealthConversationClass(String healthConversationClass)

    {

        this.healthConversationClass = healthConversationClass;

    }



    public void setHealthConversationUrl(String healthConversationUrl)

    {

        this.healthConversationUrl = healthConversationUrl;

    }



    public void setHospitalName(String hospitalName)

    {

        this.hospitalName = hospitalName;

    }



    public void setHospitalNo(String hospitalNo)

    {

        this.hospitalNo = hospitalNo;

    }



    public void setHybirdCallback(HybirdCallback hybirdcallback)

    {

        hybirdCallback = hybirdcallback;

    }



    public void setMobile(String mobile)

    {

        this.mobile = mobile;

    }



    public void setNetRevistConversationUrl(String netRevistConversationUrl)

    {

        this.netRevistConversationUrl = netRevistConversationUrl;

    }



    public void setNewRules(String newRules)

    {

        this.newRules = newRules;

    }



    public void setPostData(String postData)

    {

        this.postData = postData;

    }



    public void setServiceCode(String serviceCode)

    {

        this.serviceCode = serviceCode;

    }



    /**
     * No conversion happens here; the string is stored exactly as passed.
     */
    public void setSuccess(String success)

    {

        this.success = success;

    }



    public void setTicket(String ticket)

    {

        this.ticket = ticket;

    }



    public void setToken(String token)

    {

        this.token = token;

    }



    public void setUrlEndStr(String urlEndStr)

    {

        this.urlEndStr = urlEndStr;

    }



    public void setUserId(String userId)

    {

        this.userId = userId;

    }



    public void setUserInfo(String userInfo)

    {

        this.userInfo = userInfo;

    }



    public void setUserName(String userName)

    {

        this.userName = userName;

    }



    public void setWardDeptCode(String wardDeptCode)

    {

        this.wardDeptCode = wardDeptCode;

    }



    public void setWardDeptName(String wardDeptName)

    {

        this.wardDeptName = wardDeptName;

    }



    public void setWechatAppId(String wechatAppId)

    {

        this.wechatAppId = wechatAppId;

    }



}
