/*
 * Holds a centerPhone and a subId, filled either through the two-argument constructor or through
 * the setters and read back through the getters, with toString quoting both values and printing an
 * unset one as null.
 */
package com.landatro.doctormrb.services.consult.bean;

import java.io.Serializable;

/**
 * Description: CallDoctor
 */
public class CallDoctor implements Serializable {

	private String centerPhone;
	private String subId;

	/**
	 * Leaves both fields null until the setters run.
	 */
	public CallDoctor() {
	}

	public String getCenterPhone() {
		return centerPhone;
	}

	public String getSubId() {
		return subId;
	}

	public void setCenterPhone(String centerPhone) {
		this.centerPhone = centerPhone;
	}

	public void setSubId(String subId) {
		this.subId = subId;
	}

	@Override
	public String toString() {
		return "CallDoctor{" +
				"centerPhone='" + centerPhone + '\'' +
				", subId='" + subId + '\'' +
				'}';
	}

	public CallDoctor(String centerPhone, String subId) {
		this.centerPhone = centerPhone;
		this.subId = subId;
	}
}
