/*
 * Stores ten values describing one group: eight Strings plus a Patient_info and a list of
 * SelectFriend. The Serializable bean is built either empty or all at once through the
 * ten-argument constructor. Nothing is validated, and toString renders every field.
 */
package com.landatro.doctormrb.rongcloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a populated instance succeeds only if the list in doctors, its elements and the
 * object in patientInfo are serializable too.
 */
public class GroupInfo implements Serializable {

    /**
     * Leaves every field null, so callers fill it in through the setters.
     */
    public GroupInfo() {
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<SelectFriend> getDoctors() {
        return doctors;
    }

    public void setDoctors(List<SelectFriend> doctors) {
        this.doctors = doctors;
    }

    public String  getFlag() {
        return flag;
    }

    public void setFlag(String  flag) {
        this.flag = flag;
    }

    public String getGroupAdminId() {
        return groupAdminId;
    }

    public void setGroupAdminId(String groupAdminId) {
        this.groupAdminId = groupAdminId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getMsgcontent() {
        return msgcontent;
    }

    public void setMsgcontent(String msgcontent) {
        this.msgcontent = msgcontent;
    }

    public String getMsgtime() {
        return msgtime;
    }

    public void setMsgtime(String msgtime) {
        this.msgtime = msgtime;
    }

    public Patient_info getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(Patient_info patientInfo) {
        this.patientInfo = patientInfo;
    }

    /**
     * The unread count is text, so convert it with a null check before doing arithmetic.
     */
    public String getUnRead() {
        return unRead;
    }

    public void setUnRead(String unRead) {
        this.unRead = unRead;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, inside quotes for strings. With only groupId set to
        // g1, the output starts GroupInfo{groupId='g1', groupName='null'. patientInfo and doctors
        // are rendered with their own toString.
        return "GroupInfo{" +
            "groupId='" + groupId + '\'' +
            ", groupName='" + groupName + '\'' +
            ", groupAdminId='" + groupAdminId + '\'' +
            ", flag='" + flag + '\'' +
            ", unRead='" + unRead + '\'' +
            ", letter='" + letter + '\'' +
            ", msgcontent='" + msgcontent + '\'' +
            ", msgtime='" + msgtime + '\'' +
            ", patientInfo=" + patientInfo +
            ", doctors=" + doctors +
            '}';
    }

    /**
     * Fields are declared after the methods, which Java allows.
     */
    private String groupId;
    private String groupName;
    private String groupAdminId;
    private String flag;
    private String unRead;
    private String letter;
    private String msgcontent;
    private String msgtime;
    private Patient_info patientInfo;
    private List<SelectFriend> doctors;


    /**
     * Arguments go to fields in declaration order. The first eight are all Strings, so swapping
     * two of them still compiles and silently stores values in the wrong fields.
     */
    public GroupInfo(String groupId, String groupName, String groupAdminId, String flag, String unRead, String letter, String msgcontent, String msgtime, Patient_info patientInfo, List<SelectFriend> doctors) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupAdminId = groupAdminId;
        this.flag = flag;
        this.unRead = unRead;
        this.letter = letter;
        this.msgcontent = msgcontent;
        this.msgtime = msgtime;
        this.patientInfo = patientInfo;
        this.doctors = doctors;
    }
}
