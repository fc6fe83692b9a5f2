/*
 * Holds five String values describing a doctor entry (hospitalNo, doctorId, doctorName, userId and
 * letters) in a mutable, Serializable holder. It is set through the implicit no-argument
 * constructor and the setters, and toString prints all five fields in declaration order.
 */
package com.landatro.doctormrb.rongcloud.bean;

import java.io.Serializable;

public class SelectFriend implements Serializable {
    private String hospitalNo;
    private String doctorId;
    private String doctorName;
    private String userId;
    /**
     * letters is stored as given, and nothing here derives it from doctorName or checks its length
     * or case.
     */
    private String letters;

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getHospitalNo() {
        return hospitalNo;
    }

    public String getLetters() {
        return letters;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The setters assign without checks, so doctorId and userId can hold any text, or null,
     * independently of each other.
     */
    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setHospitalNo(String hospitalNo) {
        this.hospitalNo = hospitalNo;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Each value is printed in single quotes, with null shown as 'null'. For example, setting
        // only doctorName to "A" yields SelectFriend{hospitalNo='null', doctorId='null',
        // doctorName='A', userId='null', letters='null'}.
        return "SelectFriend{" +
                "hospitalNo='" + hospitalNo + '\'' +
                ", doctorId='" + doctorId + '\'' +
                ", doctorName='" + doctorName + '\'' +
                ", userId='" + userId + '\'' +
                ", letters='" + letters + '\'' +
                '}';
    }
}
