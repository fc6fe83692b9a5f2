/*
 * Describes one follow-up consultation order entry, gathering schedule and reservation data,
 * department and doctor, patient identity and card details, several status fields, payment and
 * hospital-system identifiers, and chat-session data such as the group id, last message and unread
 * count. Every field except timestamp is a String, so numbers, flags, times and statuses arrive
 * and leave as text and callers interpret them. Each getter and setter reads or overwrites exactly
 * one field, and none validates, defaults or links fields, so related values can disagree.
 * Instances are Serializable and can be passed whole where a serialized object is accepted.
 */
package com.landatro.doctormrb.services.netrevisit.bean;

import java.io.Serializable;

public class ListFurthConsult implements Serializable
{
    /**
     * No accessor transforms this value; like every String field here it stays null until its
     * setter is called.
     */
    private String appCode;

    /**
     * 临时状态
     */
    private String tempStatus;

    /**
     * 排班id
     */
    private String scheduleId;

    /**
     * 排班状态
     */
    private String scheduleStatus;
    /**
     * 预约id
     */
    private String reserveId;
    /**
     * 医生姓名
     */
    private String doctorUserName;
    /**
     * 申请科室
     */
    private String deptName;
    /**
     * 申请科室代码
     */
    private String deptCode;

    /**
     * 到院就诊标识
     */
    private String arrivalVisitFlg;

    /**
     * 预约时段
     */
    private String reservationPeriod;

    /**
     * 预约开始时间
     */
    private String reserveStartTime;

    /**
     * 预约结束时间
     */
    private String reserveEndTime;

    /**
     * 其它状态
     */
    private String statusOther;

    /**
     * 零元单标识
     */
    private String zeroPayFlag;

    /**
     * A status string kept apart from status, statusOther, tempStatus, scheduleStatus and
     * admStatus; no method derives one status from another.
     */
    private String mrStatus;

    /**
     * 申请单id
     */
    private String furthConsultOrderId;
    /**
     * 医生用户id
     */
    private String doctorUserId;
    /**
     * 电话号码
     */
    private String consultPhone;

    /**
     * Kept as a String and never parsed here, so its format is whatever the setter received.
     */
    private String videoNum;
    /**
     * 确认时间
     */
    private String confirmedTime;
    /**
     * 患者电话
     */
    private String patientPhone;
    /**
     * 申请时间
     */
    private String consultOrderTime;
    /**
     * 状态
     */
    private String status;

    /**
     * 原因
     */
    private String reason;
    /**
     * 申请类型
     */
    private  String consultType;

    /**
     * 职业
     */
    private String profession;
    /**
     * 来源类型描述
     */
    private String sourceTypeStr;
    /**
     * 特殊慢病标识
     */
    private String specailSlowFlag;
    /**
     * 特殊慢病描述
     */
    private String specialSlowDesc;
    /**
     * 患者id
     */
    private String patientId;
    /**
     * 身高
     */
    private String height;
    /**
     * 体重
     */
    private String weight;
    /**
     * 患者用户id
     */
    private String pUserId;
    /**
     * 医生用户id
     */
    private String dUserId;
    /**
     * 病历id
     */
    private String medicalRecordId;

    /**
     * Another text flag; like zeroPayFlag, remindFlag and arrivalVisitFlg, its accepted values are
     * not checked anywhere in this bean.
     */
    private String issueFlag;

    /**
     * HIS交易号
     */
    private String hisTradeNo;

    /**
     * 内容类型
     */
    private String contentType;
    /**
     * 提醒标识
     */
    private String remindFlag;

    /**
     * 就诊时间
     */
    private String clinicTime;

    /**
     * Separate from the other status fields; setting it changes none of them.
     */
    private String admStatus;

    /**
     * Stored and returned as given, with no link to admStatus.
     */
    private String admInpId;

    /**
     * 时间戳
     */
    private long timestamp;
    /**
     * 最后一条消息
     */
    private String lastMessage;
    /**
     * 最后一条消息时间
     */
    private String lastMessageTime;
    /**
     * 未读数量
     */
    private String unread;

    /**
     * 医院名称
     */
    private String hospitalNameCn;

    /**
     * 医院编号
     */
    private String hospitalNo;
    /**
     * 来源类型
     */
    private String sourceType;
    /**
     * 卡号
     */
    private String cardNo;
    /**
     * 卡类型
     */
    private String cardType;
    /**
     * 卡类型名称
     */
    private String cardTypeName;
    /**
     * 患者姓名
     */
    private String patientName;
    /**
     * 诊断
     */
    private String diagnosis;
    /**
     * 病情描述
     */
    private String illnessDesc;
    /**
     * 消息类型
     */
    private String messageType;
    /**
     * 就诊人编号
     */
    private String patientSn;
    /**
     * 性别
     */
    private String sex;
    /**
     * 年龄
     */
    private String age;
    /**
     * 医保标识
     */
    private String medicalInsuranceFlag;
    /**
     * 过敏源
     */
    private String allergiesDesc;

    /**
     * PID
     */
    private String pid;

    /**
     * 群组id
     */
    private String groupId;

    /**
     * Held beside hisTradeNo and zeroPayFlag; the bean does not require or clear a pay order id
     * based on the zero-pay flag.
     */
    private String payOrderId;

    public String getAdmInpId() {
        return admInpId;
    }

    public String getAdmStatus() {
        return admStatus;
    }

    public String getAge() {
        return age;
    }

    public String getAllergiesDesc() {
        return allergiesDesc;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getArrivalVisitFlg() {
        return arrivalVisitFlg;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    /**
     * Returns the visit time as text; it is separate from reserveStartTime, confirmedTime and
     * consultOrderTime, which the bean never compares.
     */
    public String getClinicTime() {
        return clinicTime;
    }

    public String getConfirmedTime() {
        return confirmedTime;
    }

    public String getConsultOrderTime() {
        return consultOrderTime;
    }

    public String getConsultPhone() {
        return consultPhone;
    }

    public String getConsultType() {
        return consultType;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    /**
     * Returns doctorUserId, not dUserId; the two fields carry the same description but are set
     * separately, so a caller must know which one its data source fills.
     */
    public String getDoctorUserId() {
        return doctorUserId;
    }

    public String getDoctorUserName() {
        return doctorUserName;
    }

    public String getFurthConsultOrderId() {
        return furthConsultOrderId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHeight() {
        return height;
    }

    public String getHisTradeNo() {
        return hisTradeNo;
    }

    public String getHospitalNameCn() {
        return hospitalNameCn;
    }

    public String getHospitalNo() {
        return hospitalNo;
    }

    public String getIllnessDesc() {
        return illnessDesc;
    }

    public String getIssueFlag() {
        return issueFlag;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public String getLastMessageTime() {
        return lastMessageTime;
    }

    /**
     * A text flag returned as given; any comparison against particular values happens in the
     * caller.
     */
    public String getMedicalInsuranceFlag() {
        return medicalInsuranceFlag;
    }

    public String getMedicalRecordId() {
        return medicalRecordId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMrStatus() {
        return mrStatus;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getPatientSn() {
        return patientSn;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getPid() {
        return pid;
    }

    public String getProfession() {
        return profession;
    }

    public String getReason() {
        return reason;
    }

    public String getRemindFlag() {
        return remindFlag;
    }

    public String getReservationPeriod() {
        return reservationPeriod;
    }

    public String getReserveEndTime() {
        return reserveEndTime;
    }

    public String getReserveId() {
        return reserveId;
    }

    public String getReserveStartTime() {
        return reserveStartTime;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getScheduleStatus() {
        return scheduleStatus;
    }

    public String getSex() {
        return sex;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceTypeStr() {
        return sourceTypeStr;
    }

    public String getSpecailSlowFlag() {
        return specailSlowFlag;
    }

    public String getSpecialSlowDesc() {
        return specialSlowDesc;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusOther() {
        return statusOther;
    }

    public String getTempStatus() {
        return tempStatus;
    }

    /**
     * Returns 0 when never set, since the field is a primitive long; callers cannot tell an unset
     * value from an explicit zero.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The unread count is text, so a caller adding to it must parse it first; an unset value is
     * null, not "0".
     */
    public String getUnread() {
        return unread;
    }

    public String getVideoNum() {
        return videoNum;
    }

    public String getWeight() {
        return weight;
    }

    public String getZeroPayFlag() {
        return zeroPayFlag;
    }

    /**
     * The accessor keeps the lowercase letter after get to match the field dUserId exactly; this
     * value is independent of doctorUserId.
     */
    public String getdUserId() {
        return dUserId;
    }

    /**
     * Returns pUserId only; patientId, patientSn and pid are separate fields that this bean never
     * fills from it.
     */
    public String getpUserId() {
        return pUserId;
    }

    public void setAdmInpId(String admInpId) {
        this.admInpId = admInpId;
    }

    public void setAdmStatus(String admStatus) {
        this.admStatus = admStatus;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAllergiesDesc(String allergiesDesc) {
        this.allergiesDesc = allergiesDesc;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setArrivalVisitFlg(String arrivalVisitFlg) {
        this.arrivalVisitFlg = arrivalVisitFlg;
    }

    /**
     * Card number, cardType and cardTypeName are independent; setting a type code does not fill in
     * its name.
     */
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public void setClinicTime(String clinicTime) {
        this.clinicTime = clinicTime;
    }

    public void setConfirmedTime(String confirmedTime) {
        this.confirmedTime = confirmedTime;
    }

    /**
     * Time strings are not parsed, so their format is whatever the source supplies and ordering
     * them needs the caller to parse them.
     */
    public void setConsultOrderTime(String consultOrderTime) {
        this.consultOrderTime = consultOrderTime;
    }

    public void setConsultPhone(String consultPhone) {
        this.consultPhone = consultPhone;
    }

    /**
     * Stores the application type as text; no method here branches on it.
     */
    public void setConsultType(String consultType) {
        this.consultType = consultType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setDoctorUserId(String doctorUserId) {
        this.doctorUserId = doctorUserId;
    }

    public void setDoctorUserName(String doctorUserName) {
        this.doctorUserName = doctorUserName;
    }

    public void setFurthConsultOrderId(String furthConsultOrderId) {
        this.furthConsultOrderId = furthConsultOrderId;
    }

    /**
     * Stored as given; no method here checks the group id against the other identifiers.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Height and weight are strings with no unit or range check, so a value such as "170" is
     * stored exactly as given.
     */
    public void setHeight(String height) {
        this.height = height;
    }

    public void setHisTradeNo(String hisTradeNo) {
        this.hisTradeNo = hisTradeNo;
    }

    public void setHospitalNameCn(String hospitalNameCn) {
        this.hospitalNameCn = hospitalNameCn;
    }

    public void setHospitalNo(String hospitalNo) {
        this.hospitalNo = hospitalNo;
    }

    public void setIllnessDesc(String illnessDesc) {
        this.illnessDesc = illnessDesc;
    }

    public void setIssueFlag(String issueFlag) {
        this.issueFlag = issueFlag;
    }

    /**
     * Replaces the stored text only; unread is not changed, so callers update the count
     * themselves.
     */
    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * Does not update timestamp; the long timestamp and this string time are set separately and
     * can disagree.
     */
    public void setLastMessageTime(String lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public void setMedicalInsuranceFlag(String medicalInsuranceFlag) {
        this.medicalInsuranceFlag = medicalInsuranceFlag;
    }

    public void setMedicalRecordId(String medicalRecordId) {
        this.medicalRecordId = medicalRecordId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMrStatus(String mrStatus) {
        this.mrStatus = mrStatus;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setPatientSn(String patientSn) {
        this.patientSn = patientSn;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    /**
     * Stores the reason text alone; setting a reason does not change status.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Overwrites the flag with any text; null is accepted and makes getRemindFlag return null.
     */
    public void setRemindFlag(String remindFlag) {
        this.remindFlag = remindFlag;
    }

    public void setReservationPeriod(String reservationPeriod) {
        this.reservationPeriod = reservationPeriod;
    }

    public void setReserveEndTime(String reserveEndTime) {
        this.reserveEndTime = reserveEndTime;
    }

    /**
     * Stored apart from scheduleId; the bean does not tie a reservation to a schedule entry.
     */
    public void setReserveId(String reserveId) {
        this.reserveId = reserveId;
    }

    /**
     * Start and end times are separate strings; nothing checks that the start precedes the end or
     * agrees with reservationPeriod.
     */
    public void setReserveStartTime(String reserveStartTime) {
        this.reserveStartTime = reserveStartTime;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScheduleStatus(String scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * The text form of the source type is kept apart from sourceType and is never derived from it.
     */
    public void setSourceTypeStr(String sourceTypeStr) {
        this.sourceTypeStr = sourceTypeStr;
    }

    /**
     * Sets the flag without touching specialSlowDesc, so a flag and a description from different
     * sources can coexist.
     */
    public void setSpecailSlowFlag(String specailSlowFlag) {
        this.specailSlowFlag = specailSlowFlag;
    }

    public void setSpecialSlowDesc(String specialSlowDesc) {
        this.specialSlowDesc = specialSlowDesc;
    }

    /**
     * Overwrites status alone; tempStatus, statusOther and the other status fields keep their
     * values.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusOther(String statusOther) {
        this.statusOther = statusOther;
    }

    public void setTempStatus(String tempStatus) {
        this.tempStatus = tempStatus;
    }

    /**
     * Takes a primitive long, so the timestamp cannot be returned to null; passing 0 gives the
     * same value as never setting it.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Accepts any text, including non-numeric values; nothing here rejects them.
     */
    public void setUnread(String unread) {
        this.unread = unread;
    }

    public void setVideoNum(String videoNum) {
        this.videoNum = videoNum;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setZeroPayFlag(String zeroPayFlag) {
        this.zeroPayFlag = zeroPayFlag;
    }

    public void setdUserId(String dUserId) {
        this.dUserId = dUserId;
    }

    public void setpUserId(String pUserId) {
        this.pUserId = pUserId;
    }
}
