/*
 * Bundles flags, a headIcon string and a ScheduleConfigList into one serializable holder, filled
 * either through the four-argument constructor or the setters. The nested ScheduleConfigList
 * carries the DoctorAppointment entries, so the whole object graph must stay serializable.
 */
package com.landatro.doctormrb.services.consult.bean;

import java.io.Serializable;

/**
 * Description: DoctorArrange   医生排班
 */
public class DoctorArrange implements Serializable {
	private boolean flag;
	private String headIcon;
	private boolean excelField;
	private ScheduleConfigList scheduleConfigList;
	/**
	 * Set only through setSelfSchedule, because neither constructor takes it.
	 */
	private String selfSchedule;

	public String getHeadIcon() {
		return headIcon;
	}

	public ScheduleConfigList getScheduleConfigList() {
		return scheduleConfigList;
	}

	public String getSelfSchedule() {
		return selfSchedule;
	}

	public boolean isExcelField() {
		return excelField;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setExcelField(boolean excelField) {
		this.excelField = excelField;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setHeadIcon(String headIcon) {
		this.headIcon = headIcon;
	}

	public void setScheduleConfigList(
			ScheduleConfigList scheduleConfigList) {
		this.scheduleConfigList = scheduleConfigList;
	}

	public void setSelfSchedule(String selfSchedule) {
		this.selfSchedule = selfSchedule;
	}

	/**
	 * Embeds scheduleConfigList through its own toString, which in turn prints each
	 * DoctorAppointment, and leaves selfSchedule out.
	 */
	@Override
	public String toString() {
		return "DoctorArrange{" +
				"flag=" + flag +
				", headIcon='" + headIcon + '\'' +
				", excelField=" + excelField +
				", scheduleConfigList=" + scheduleConfigList +
				'}';
	}

	/**
	 * Leaves selfSchedule null; call setSelfSchedule afterwards if it is needed.
	 */
	public DoctorArrange(boolean flag, String headIcon, boolean excelField, ScheduleConfigList scheduleConfigList) {
		this.flag = flag;
		this.headIcon = headIcon;
		this.excelField = excelField;
		this.scheduleConfigList = scheduleConfigList;
	}

	public DoctorArrange() {
	}
}
