/*
 * Holds one entry of the list in ConsultOrderList as String fields, plus a single boolean,
 * operFlag. The class declares no constructor, so only the implicit no-argument one exists and
 * every field starts out null or false; setters are the only way to fill it. It does not override
 * toString, equals or hashCode, so it prints and compares by object identity, and two entries with
 * equal fields are still unequal. Being Serializable lets it travel inside a serialized
 * ConsultOrderList.
 */
package com.landatro.doctormrb.services.consult.bean;

import java.io.Serializable;

/**
 * Description: OrderViewVo
 */
public class OrderViewVo implements Serializable {

	/**
	 * Shares its name with DoctorAppointment.scheduleStatus, but it is a separate copy that is not
	 * kept in step with it.
	 */
	private String scheduleStatus;
	private String consultTypeId;
	private String issueFlag;
	private String patientName;
	private String appCode;
	private String doctorUserId;
	private String age;
	/**
	 * Kept apart from orderStatus and statusOther; each one is set through its own setter and
	 * nothing here links their values.
	 */
	private String status;
	private String consultTypeName;
	private String userId;
	private String sex;
	private String statusOther;
	private String offlineVisitFlag;
	private String unread;
	/**
	 * The only primitive field in the class, so it reads false rather than null when it was never
	 * set, and its getter uses the is prefix.
	 */
	private boolean operFlag;
	private String consultBillId;
	private String orderStatus;
	private String illnessDesc;
	private String pid;
	private String operDocUrl;
	private String consultType;
	private String overTime;

	/**
	 * Like the other getters, returns the raw string as stored, with no parsing into a number.
	 */
	public String getAge() {
		return age;
	}

	public String getAppCode() {
		return appCode;
	}

	public String getConsultBillId() {
		return consultBillId;
	}

	public String getConsultType() {
		return consultType;
	}

	public String getConsultTypeId() {
		return consultTypeId;
	}

	public String getConsultTypeName() {
		return consultTypeName;
	}

	public String getDoctorUserId() {
		return doctorUserId;
	}

	public String getIllnessDesc() {
		return illnessDesc;
	}

	public String getIssueFlag() {
		return issueFlag;
	}

	public String getOfflineVisitFlag() {
		return offlineVisitFlag;
	}

	public String getOperDocUrl() {
		return operDocUrl;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getOverTime() {
		return overTime;
	}

	public String getPatientName() {
		return patientName;
	}

	public String getPid() {
		return pid;
	}

	public String getScheduleStatus() {
		return scheduleStatus;
	}

	public String getSex() {
		return sex;
	}

	public String getStatus() {
		return status;
	}

	public String getStatusOther() {
		return statusOther;
	}

	public String getUnread() {
		return unread;
	}

	public String getUserId() {
		return userId;
	}

	public boolean isOperFlag() {
		return operFlag;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public void setConsultBillId(String consultBillId) {
		this.consultBillId = consultBillId;
	}

	public void setConsultType(String consultType) {
		this.consultType = consultType;
	}

	public void setConsultTypeId(String consultTypeId) {
		this.consultTypeId = consultTypeId;
	}

	public void setConsultTypeName(String consultTypeName) {
		this.consultTypeName = consultTypeName;
	}

	public void setDoctorUserId(String doctorUserId) {
		this.doctorUserId = doctorUserId;
	}

	public void setIllnessDesc(String illnessDesc) {
		this.illnessDesc = illnessDesc;
	}

	public void setIssueFlag(String issueFlag) {
		this.issueFlag = issueFlag;
	}

	public void setOfflineVisitFlag(String offlineVisitFlag) {
		this.offlineVisitFlag = offlineVisitFlag;
	}

	public void setOperDocUrl(String operDocUrl) {
		this.operDocUrl = operDocUrl;
	}

	/**
	 * Sets the boolean flag that isOperFlag reads back.
	 */
	public void setOperFlag(boolean operFlag) {
		this.operFlag = operFlag;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setScheduleStatus(String scheduleStatus) {
		this.scheduleStatus = scheduleStatus;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatusOther(String statusOther) {
		this.statusOther = statusOther;
	}

	public void setUnread(String unread) {
		this.unread = unread;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
