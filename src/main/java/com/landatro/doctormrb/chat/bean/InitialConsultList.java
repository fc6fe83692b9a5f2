/*
 * Serializable record of one consultation: patient details, department and hospital, visit times
 * and reasons, two status codes and a list of attachments. It is exposed only through plain
 * getters and setters, with no validation or derived values. ConsultListAdapter reads the name,
 * sex, age, phone, creation time and status pair from it to draw a row, and passes the whole
 * object to its selection callback. The primitive fields start at 0 or false, and the reference
 * fields start null until set.
 */
package com.landatro.doctormrb.chat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance works only if the list in consultAttachList and every element
 * in it are serializable too, since that field is typed List<Object>.
 */
public class InitialConsultList implements Serializable {

    private String attentionItem;
    private String startTime;
    /**
     * Text, shown as-is after the sex label in the adapter's row, with no parsing.
     */
    private String age;
    private String dayType;
    /**
     * The adapter compares this with "1" to show 男. Any other value, including "2", shows 女, and
     * null makes that equals call throw.
     */
    private String sex;
    private String illnessDesc;
    private String dUserId;
    private String appCode;
    private int status;       //重要参数   200 状态
    private String reason;
    private String deptCode;
    /**
     * Shown unformatted in the adapter's phone field.
     */
    private String  patientPhone;
    private int statusOther;  //重要参数  状态    11和13 为未约号  12 为已约号
    private String deptName;
    private String offlineVisitDate;
    private String patientName;

    private String pathologyResult;
    private String pid;
    private String endTime;
    private String approximateStatus;
    private String takingAddress;
    private String hospitalNameCn;
    private String visitReason;
    private String userId;
    /**
     * Kept as text and shown as-is as the row time, so no parsing or time-zone handling happens in
     * this class or in the adapter.
     */
    private String createTime;
    private String consultBillId;
    private String hospitalNo;
    private String visitNo;
    private String patientSn;
    private String weekDay;   //就诊日期星期x
    private String itemContent;

    /**
     * Held as a string rather than a number or flag, so callers must parse it themselves.
     */
    private String unread;

    public String getDoctorUserName() {
        return doctorUserName;
    }

    public void setDoctorUserName(String doctorUserName) {
        this.doctorUserName = doctorUserName;
    }

    /**
     * Declared after its accessors; Java resolves fields anywhere in the class, so this placement
     * changes nothing.
     */
    private String doctorUserName;

    public boolean isHaveBreastConsult() {
        return haveBreastConsult;
    }

    public void setHaveBreastConsult(boolean haveBreastConsult) {
        this.haveBreastConsult = haveBreastConsult;
    }

    /**
     * Primitive, so it is false until set and can never be null.
     */
    private boolean haveBreastConsult;

    private String visitReasonExra;    //复诊原因
    /**
     * Primitive, so a missing value reads as 0 and cannot be told apart from a real tag 0.
     */
    private int visitReasonType;    //复诊原因标签

    public String getVisitReasonExra() {
        return visitReasonExra;
    }

    public void setVisitReasonExra(String visitReasonExra) {
        this.visitReasonExra = visitReasonExra;
    }

    public int getVisitReasonType() {
        return visitReasonType;
    }

    public void setVisitReasonType(int visitReasonType) {
        this.visitReasonType = visitReasonType;
    }



    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    /**
     * Elements are untyped, so readers must cast them. The getter returns this same list object,
     * so changes made through it change this record.
     */
    private List<Object> consultAttachList;

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public String getPatientSn() {
        return patientSn;
    }

    public void setPatientSn(String patientSn) {
        this.patientSn = patientSn;
    }


    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getVisitNo() {
        return visitNo;
    }

    public void setVisitNo(String visitNo) {
        this.visitNo = visitNo;
    }

    public String getAttentionItem() {
        return attentionItem;
    }

    public void setAttentionItem(String attentionItem) {
        this.attentionItem = attentionItem;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDayType() {
        return dayType;
    }

    public void setDayType(String dayType) {
        this.dayType = dayType;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIllnessDesc() {
        return illnessDesc;
    }

    public void setIllnessDesc(String illnessDesc) {
        this.illnessDesc = illnessDesc;
    }

    /**
     * The accessor names keep the field's lowercase leading d: getdUserId, not getDUserId.
     */
    public String getdUserId() {
        return dUserId;
    }

    public void setdUserId(String dUserId) {
        this.dUserId = dUserId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    /**
     * An unset status reads 0, and 0 matches neither green pair in the adapter, so such a row
     * shows gray.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    /**
     * Only 2, paired with status 30, or 12, paired with status 200, turns the adapter's badge
     * green; any other value, including the default 0, shows gray.
     */
    public int getStatusOther() {
        return statusOther;
    }

    public void setStatusOther(int statusOther) {
        this.statusOther = statusOther;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getOfflineVisitDate() {
        return offlineVisitDate;
    }

    public void setOfflineVisitDate(String offlineVisitDate) {
        this.offlineVisitDate = offlineVisitDate;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPathologyResult() {
        return pathologyResult;
    }

    public void setPathologyResult(String pathologyResult) {
        this.pathologyResult = pathologyResult;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getApproximateStatus() {
        return approximateStatus;
    }

    public void setApproximateStatus(String approximateStatus) {
        this.approximateStatus = approximateStatus;
    }

    public String getTakingAddress() {
        return takingAddress;
    }

    public void setTakingAddress(String takingAddress) {
        this.takingAddress = takingAddress;
    }

    public String getHospitalNameCn() {
        return hospitalNameCn;
    }

    public void setHospitalNameCn(String hospitalNameCn) {
        this.hospitalNameCn = hospitalNameCn;
    }

    public String getVisitReason() {
        return visitReason;
    }

    public void setVisitReason(String visitReason) {
        this.visitReason = visitReason;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getConsultBillId() {
        return consultBillId;
    }

    public void setConsultBillId(String consultBillId) {
        this.consultBillId = consultBillId;
    }

    public String getHospitalNo() {
        return hospitalNo;
    }

    public void setHospitalNo(String hospitalNo) {
        this.hospitalNo = hospitalNo;
    }

    public List<Object> getConsultAttachList() {
        return consultAttachList;
    }

    public void setConsultAttachList(List<Object> consultAttachList) {
        this.consultAttachList = consultAttachList;
    }
}
