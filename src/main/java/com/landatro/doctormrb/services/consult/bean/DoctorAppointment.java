/*
 * Holds one schedule entry for a doctor as String fields, together with five count and status
 * strings kept apart from the rest. The thirteen schedule fields are set together by the long
 * constructor, and toString prints only those thirteen. The five fields declared at the top are
 * set only through their setters, so an object built with the long constructor keeps them null. No
 * field is parsed or checked, so counts and times stay in whatever text form the caller supplied.
 */
package com.landatro.doctormrb.services.consult.bean;

import java.io.Serializable;

/**
 * Description: DoctorAppointment
 */
public class DoctorAppointment implements Serializable {

	/**
	 * Not set by either constructor and not printed by toString, so setCancelled is the only way
	 * to fill it.
	 */
	private String cancelled;  //已取消数
	private String completed;  //已完成数
	private String haveInHand; //进行中数
	private String pendingReply;  //待回复数
	/**
	 * Shares its name with the scheduleStatus field of OrderViewVo, but the two classes keep
	 * separate copies.
	 */
	private String scheduleStatus; //医生接单状态

	public String getCancelled() {
		return cancelled;
	}

	public String getCompleted() {
		return completed;
	}

	/**
	 * Reads a field declared further down the class; Java allows members in any order, so the
	 * getters compile before the declarations.
	 */
	public String getDoctorId() {
		return doctorId;
	}

	public String getDoctorUserId() {
		return doctorUserId;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getHaveInHand() {
		return haveInHand;
	}

	public String getHospitalNo() {
		return hospitalNo;
	}

	public String getPendingReply() {
		return pendingReply;
	}

	public String getReserveCount() {
		return reserveCount;
	}

	public String getScheduleConfigId() {
		return scheduleConfigId;
	}

	public String getScheduleStatus() {
		return scheduleStatus;
	}

	public String getScheduleTime() {
		return scheduleTime;
	}

	public String getServiceConfigId() {
		return serviceConfigId;
	}

	public String getSource() {
		return source;
	}

	public String getSourceCount() {
		return sourceCount;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public void setCancelled(String cancelled) {
		this.cancelled = cancelled;
	}

	public void setCompleted(String completed) {
		this.completed = completed;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public void setDoctorUserId(String doctorUserId) {
		this.doctorUserId = doctorUserId;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setHaveInHand(String haveInHand) {
		this.haveInHand = haveInHand;
	}

	public void setHospitalNo(String hospitalNo) {
		this.hospitalNo = hospitalNo;
	}

	public void setPendingReply(String pendingReply) {
		this.pendingReply = pendingReply;
	}

	public void setReserveCount(String reserveCount) {
		this.reserveCount = reserveCount;
	}

	public void setScheduleConfigId(String scheduleConfigId) {
		this.scheduleConfigId = scheduleConfigId;
	}

	public void setScheduleStatus(String scheduleStatus) {
		this.scheduleStatus = scheduleStatus;
	}

	public void setScheduleTime(String scheduleTime) {
		this.scheduleTime = scheduleTime;
	}

	public void setServiceConfigId(String serviceConfigId) {
		this.serviceConfigId = serviceConfigId;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setSourceCount(String sourceCount) {
		this.sourceCount = sourceCount;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Leaves all eighteen fields null; each one must then be filled through its setter.
	 */
	public DoctorAppointment() {

	}

	/**
	 * Prints the thirteen fields the long constructor sets, in the same order, and leaves out
	 * cancelled, completed, haveInHand, pendingReply and scheduleStatus.
	 */
	@Override
	public String toString() {
		return "DoctorAppointment{" +
				"scheduleConfigId='" + scheduleConfigId + '\'' +
				", hospitalNo='" + hospitalNo + '\'' +
				", serviceConfigId='" + serviceConfigId + '\'' +
				", doctorUserId='" + doctorUserId + '\'' +
				", doctorId='" + doctorId + '\'' +
				", source='" + source + '\'' +
				", sourceCount='" + sourceCount + '\'' +
				", reserveCount='" + reserveCount + '\'' +
				", startTime='" + startTime + '\'' +
				", endTime='" + endTime + '\'' +
				", scheduleTime='" + scheduleTime + '\'' +
				", status='" + status + '\'' +
				", type='" + type + '\'' +
				'}';
	}

	/**
	 * These thirteen fields match the constructor parameters one to one, in declaration order.
	 */
	private String scheduleConfigId;
	private String hospitalNo;
	private String serviceConfigId;
	private String doctorUserId;
	private String doctorId;
	private String source;
	private String sourceCount;
	private String reserveCount;
	private String startTime;
	private String endTime;
	private String scheduleTime;
	private String status;
	private String type;

	/**
	 * All thirteen parameters are Strings, so passing two of them in swapped order still compiles
	 * and silently fills the wrong fields; follow the declared order exactly.
	 */
	public DoctorAppointment(String scheduleConfigId, String hospitalNo,
							 String serviceConfigId, String doctorUserId, String doctorId,
							 String source, String sourceCount, String reserveCount,
							 String startTime, String endTime, String scheduleTime, String status, String type) {
		this.scheduleConfigId = scheduleConfigId;
		this.hospitalNo = hospitalNo;
		this.serviceConfigId = serviceConfigId;
		this.doctorUserId = doctorUserId;
		this.doctorId = doctorId;
		this.source = source;
		this.sourceCount = sourceCount;
		this.reserveCount = reserveCount;
		this.startTime = startTime;
		this.endTime = endTime;
		this.scheduleTime = scheduleTime;
		this.status = status;
		this.type = type;
	}
}
