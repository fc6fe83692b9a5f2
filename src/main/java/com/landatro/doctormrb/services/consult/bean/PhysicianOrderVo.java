/*
 * Pairs a ConsultOrderList with two boolean flags and a headIcon string, set and read only through
 * setters and getters. With no constructor declared, it starts with a null list holder and both
 * flags false.
 */
package com.landatro.doctormrb.services.consult.bean;

import java.io.Serializable;

/**
 * Description: PhysicianOrderVo
 */
public class PhysicianOrderVo implements Serializable {

	/**
	 * Can be null, so callers should check it before calling isDataNull on it.
	 */
	private ConsultOrderList consultOrderList;
	private boolean excelField;
	private boolean flag;
	private String headIcon;

	public ConsultOrderList getConsultOrderList() {
		return consultOrderList;
	}

	public String getHeadIcon() {
		return headIcon;
	}

	public boolean isExcelField() {
		return excelField;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setConsultOrderList(ConsultOrderList consultOrderList) {
		this.consultOrderList = consultOrderList;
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
}
