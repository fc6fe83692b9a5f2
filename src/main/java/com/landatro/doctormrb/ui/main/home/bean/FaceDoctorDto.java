/*
 * Wraps the doctor's revisit-permission flag and turns it into two boolean checks.
 */
package com.landatro.doctormrb.ui.main.home.bean;

import com.dorredor.baseframe.utils.StringUtils;

import java.io.Serializable;

/**
 * 获取医生是否有
 * 复诊权限flag
 */
public class FaceDoctorDto implements Serializable{
    private String faceDoctorVisitFlag;//复诊flag：0-无,1-有

    public String getFaceDoctorVisitFlag() {
        return faceDoctorVisitFlag;
    }

    // 复诊权限为可用
    public boolean isFaceDoctorVisitEnable() {
        // Only the exact string "1" returns true; a value such as " 1" with a space, or "2",
        // returns false.
        if (!StringUtils.isEmpty(faceDoctorVisitFlag)  && faceDoctorVisitFlag.equals( "1" )) {
            return true;
        }
        return false;
    }

    // 复诊权限为不可用
    public boolean isFaceDoctorVisitDisanable() {
        // Only the exact string "0" returns true, so for a flag such as "2", or an empty one, both
        // checks return false; neither method is the negation of the other.
        if (!StringUtils.isEmpty(faceDoctorVisitFlag)  && faceDoctorVisitFlag.equals( "0" )) {
            return true;
        }
        return false;
    }

    public void setFaceDoctorVisitFlag(String faceDoctorVisitFlag) {
        this.faceDoctorVisitFlag = faceDoctorVisitFlag;
    }
}
