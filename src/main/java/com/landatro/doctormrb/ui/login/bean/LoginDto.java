/*
 * Gathers what a login returns for one doctor or nurse: identity and status strings, ticket and
 * login info ID, plus three nested records for the hospital, the HIS account and the electronic
 * medical record account. Data enters through the thirteen-argument constructor or the setters and
 * leaves through getters and toString, with no validation or derived values. Serializing the whole
 * graph works because EmrAccountInfo, HisAccountInfo and the nested OpenHospitalInfo all implement
 * Serializable too. Two password-change fields sit outside both the constructor and toString and
 * must be set separately.
 */
package com.landatro.doctormrb.ui.login.bean;

import java.io.Serializable;

/**
 * 实体类
 */

public class LoginDto implements Serializable {
    /**
     * As a static constant it belongs to the class, not to an instance, so it is never written out
     * when a LoginDto is serialized and toString does not show it.
     */
    public static final String TAG = "loginDto";
    //用户ID
    private String userId;
    //医生真实姓名
    private String realName;
    //医生认证状态
    private String identificationStatus;
    //是否绑定了电子病历
    private String bindEmrStatus;
    //是否绑定了HIS
    private String bindHisStatus;
    //用户类型
    private String userType;
    //医生/护士的头像文件ID
    private String headIcon;
    //手机号
    private String mobile;
    //Ticket
    private String ticket;
    //UserLoginInfoId
    private String userLoginInfoId;

    //医院信息
    private OpenHospitalInfo openHospitalInfo;
    //His账号信息
    private HisAccountInfo hisAccountInfo;
    //病历账号信息
    private EmrAccountInfo emrAccountInfo;
    //是否需要改密码
    private boolean updatePwdFlag;

    /**
     * String counterpart to the boolean updatePwdFlag above; the two are stored independently, so
     * setting one never updates the other, and this one defaults to null while the boolean
     * defaults to false.
     */
    private String updatePasswordFlag;

    @Override
    public String toString() {
        // Nested objects print through their own toString: EmrAccountInfo lists its fields, while
        // HisAccountInfo and OpenHospitalInfo fall back to Object's class-name-and-hash form, and
        // a null nested object prints as null. Neither password-change flag appears here.
        return "LoginDto{" +
                "userId='" + userId + '\'' +
                ", realName='" + realName + '\'' +
                ", identificationStatus='" + identificationStatus + '\'' +
                ", bindEmrStatus='" + bindEmrStatus + '\'' +
                ", bindHisStatus='" + bindHisStatus + '\'' +
                ", userType='" + userType + '\'' +
                ", headIcon='" + headIcon + '\'' +
                ", mobile='" + mobile + '\'' +
                ", ticket='" + ticket + '\'' +
                ", userLoginInfoId='" + userLoginInfoId + '\'' +
                ", openHospitalInfo=" + openHospitalInfo +
                ", hisAccountInfo=" + hisAccountInfo +
                ", emrAccountInfo=" + emrAccountInfo +
                '}';
    }

    public LoginDto() {
    }

    /**
     * The thirteen parameters follow field order from userId to emrAccountInfo; ten of them are
     * Strings, so swapping two compiles silently. The password-change flags are not parameters and
     * keep their defaults, false and null, until their setters are called.
     */
    public LoginDto(String userId, String realName,String identificationStatus,String bindEmrStatus,
                    String bindHisStatus,String userType, String headIcon,String mobile, String ticket,
                    String userLoginInfoId, OpenHospitalInfo openHospitalInfo,HisAccountInfo hisAccountInfo,
                    EmrAccountInfo emrAccountInfo) {
        this.userId = userId;
        this.realName = realName;
        this.identificationStatus = identificationStatus;
        this.bindEmrStatus = bindEmrStatus;
        this.bindHisStatus = bindHisStatus;
        this.userType = userType;
        this.headIcon = headIcon;
        this.mobile = mobile;
        this.ticket = ticket;
        this.userLoginInfoId = userLoginInfoId;
        // The nested objects are stored by reference, so later changes made through their own
        // setters are visible through this LoginDto.
        this.openHospitalInfo = openHospitalInfo;
        this.hisAccountInfo = hisAccountInfo;
        this.emrAccountInfo = emrAccountInfo;
    }

    public String getBindEmrStatus() {
        return bindEmrStatus;
    }

    public String getBindHisStatus() {
        return bindHisStatus;
    }

    /**
     * Returns null unless the full constructor or setEmrAccountInfo supplied a record, so callers
     * must check before reading its fields.
     */
    public EmrAccountInfo getEmrAccountInfo() {
        return emrAccountInfo;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public HisAccountInfo getHisAccountInfo() {
        return hisAccountInfo;
    }

    public String getIdentificationStatus() {
        return identificationStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public OpenHospitalInfo getOpenHospitalInfo() {
        return openHospitalInfo;
    }

    public String getRealName() {
        return realName;
    }

    public String getTicket() {
        return ticket;
    }

    /**
     * Returns the String flag, which is separate from the boolean read by isUpdatePwdFlag.
     */
    public String getUpdatePasswordFlag() {
        return updatePasswordFlag;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLoginInfoId() {
        return userLoginInfoId;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean; it returns false unless
     * setUpdatePwdFlag(true) has been called.
     */
    public boolean isUpdatePwdFlag() {
        return updatePwdFlag;
    }

    public void setBindEmrStatus(String bindEmrStatus) {
        this.bindEmrStatus = bindEmrStatus;
    }

    public void setBindHisStatus(String bindHisStatus) {
        this.bindHisStatus = bindHisStatus;
    }

    public void setEmrAccountInfo(EmrAccountInfo emrAccountInfo) {
        this.emrAccountInfo = emrAccountInfo;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setHisAccountInfo(HisAccountInfo hisAccountInfo) {
        this.hisAccountInfo = hisAccountInfo;
    }

    public void setIdentificationStatus(String identificationStatus) {
        this.identificationStatus = identificationStatus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpenHospitalInfo(OpenHospitalInfo openHospitalInfo) {
        this.openHospitalInfo = openHospitalInfo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setUpdatePasswordFlag(String updatePasswordFlag) {
        this.updatePasswordFlag = updatePasswordFlag;
    }

    /**
     * Changes only the boolean flag; the String updatePasswordFlag keeps whatever value it had.
     */
    public void setUpdatePwdFlag(boolean updatePwdFlag) {
        this.updatePwdFlag = updatePwdFlag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLoginInfoId(String userLoginInfoId) {
        this.userLoginInfoId = userLoginInfoId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * 医院信息
     */
    public static class OpenHospitalInfo implements Serializable{
        //电子病历验证状态
        private String emrVerify;
        //活动名称
        private String eventName;
        //开启医院其他帐号
        private String hospitalAccountFlag;
        //医院图标
        private String hospitalIcon;
        //医院名称
        private String hospitalName;
        //医院编码
        private String hospitalNo;
        //HIS验证状态
        private String hisVerify;
        //医院服务状态
        private String hospitalServiceStatus;
        //医院状态
        private String hospitalpubStatus = "";
        //状态
        private String status;
        //互联网手机状态
        private String mobileStatus;
        //患者模块开关
        private String patientModuleFlag;
        //停用原因
        private String disableReason;

        /**
         * As a static nested class it holds no reference to an enclosing LoginDto, so it can be
         * created and serialized on its own; this constructor leaves every field null except
         * hospitalpubStatus, which stays an empty string.
         */
        public OpenHospitalInfo() {
        }

        /**
         * All thirteen parameters are Strings in order from emrVerify to disableReason, so a
         * misordered call compiles silently. hospitalpubStatus takes the argument exactly as
         * given, so a null argument replaces its empty-string default.
         */
        public OpenHospitalInfo(String emrVerify,String eventName,String hospitalAccountFlag,
                                String hospitalIcon,String hospitalName,String hospitalNo,
                                String hisVerify,String hospitalServiceStatus,String hospitalpubStatus,String status,
                                String mobileStatus,String patientModuleFlag,String disableReason) {
            this.emrVerify = emrVerify;
            this.eventName = eventName;
            this.hospitalAccountFlag = hospitalAccountFlag;
            this.hospitalIcon = hospitalIcon;
            this.hospitalName = hospitalName;
            this.hospitalNo = hospitalNo;
            this.hisVerify = hisVerify;
            this.hospitalServiceStatus = hospitalServiceStatus;
            this.hospitalpubStatus = hospitalpubStatus;
            this.status = status;
            this.mobileStatus = mobileStatus;
            this.patientModuleFlag = patientModuleFlag;
            this.disableReason = disableReason;

        }

        public String getDisableReason() {
            return disableReason;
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

        /**
         * Returns an empty string for an instance built by the no-arg constructor and never set,
         * but may return null after the thirteen-argument constructor or
         * setHospitalpubStatus(null).
         */
        public String getHospitalpubStatus() {
            return hospitalpubStatus;
        }

        public String getMobileStatus() {
            return mobileStatus;
        }

        public String getPatientModuleFlag() {
            return patientModuleFlag;
        }

        public String getStatus() {
            return status;
        }

        public void setDisableReason(String disableReason) {
            this.disableReason = disableReason;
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

        /**
         * Accepts null as well, which removes the empty-string default the field starts with.
         */
        public void setHospitalpubStatus(String hospitalpubStatus) {
            this.hospitalpubStatus = hospitalpubStatus;
        }

        public void setMobileStatus(String mobileStatus) {
            this.mobileStatus = mobileStatus;
        }

        public void setPatientModuleFlag(String patientModuleFlag) {
            this.patientModuleFlag = patientModuleFlag;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
