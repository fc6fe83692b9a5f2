/*
 * Holds one patient record as 17 String fields, filled either through the no-argument constructor
 * and the setters or through the 17-argument constructor. No value is parsed or checked, so age,
 * dates, ids and codes keep whatever text they were given, and any of them may be null. toString
 * writes every field, including name, idNo and diagnosisDesc, into one string.
 */
package com.landatro.doctormrb.rongcloud.bean;

import java.io.Serializable;

public class Patient_info implements Serializable{
    private String patientId;
    private String hospitalNo;
    private String visitId;
    private String wardCode;
    private String deptCode;
    /**
     * age is text, so any numeric use needs parsing first, and nothing here guarantees the text is
     * a number.
     */
    private String age;
    private String inpNo;
    private String name;
    private String sex;
    private String bedLabel;
    /**
     * operatingDate and admissionDateTime are kept as unparsed text, and no format is enforced
     * here.
     */
    private String operatingDate;
    private String diagnosisDesc;
    private String admissionDateTime;
    /**
     * inpatientId, inpNo, patientId, visitId and clinicNo are separate fields set independently.
     * Nothing in this class derives one from another or keeps them consistent.
     */
    private String inpatientId;
    private String clinicNo;
    private String idNo;
    /**
     * groupId is declared last, and it is also the last constructor argument and the last entry in
     * toString.
     */
    private String groupId;

    /**
     * Leaves all 17 fields null until they are set.
     */
    public Patient_info(){

    }

    /**
     * The getters return the stored references unchanged and are listed alphabetically, not in
     * declaration order.
     */
    public String getAdmissionDateTime() {
        return admissionDateTime;
    }

    public String getAge() {
        return age;
    }

    public String getBedLabel() {
        return bedLabel;
    }

    public String getClinicNo() {
        return clinicNo;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDiagnosisDesc() {
        return diagnosisDesc;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHospitalNo() {
        return hospitalNo;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getInpNo() {
        return inpNo;
    }

    public String getInpatientId() {
        return inpatientId;
    }

    public String getName() {
        return name;
    }

    public String getOperatingDate() {
        return operatingDate;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getSex() {
        return sex;
    }

    public String getVisitId() {
        return visitId;
    }

    public String getWardCode() {
        return wardCode;
    }

    /**
     * Each setter assigns the given reference without checks, so calling one twice keeps only the
     * second value.
     */
    public void setAdmissionDateTime(String admissionDateTime) {
        this.admissionDateTime = admissionDateTime;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBedLabel(String bedLabel) {
        this.bedLabel = bedLabel;
    }

    public void setClinicNo(String clinicNo) {
        this.clinicNo = clinicNo;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDiagnosisDesc(String diagnosisDesc) {
        this.diagnosisDesc = diagnosisDesc;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHospitalNo(String hospitalNo) {
        this.hospitalNo = hospitalNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setInpNo(String inpNo) {
        this.inpNo = inpNo;
    }

    public void setInpatientId(String inpatientId) {
        this.inpatientId = inpatientId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperatingDate(String operatingDate) {
        this.operatingDate = operatingDate;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public void setWardCode(String wardCode) {
        this.wardCode = wardCode;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order, each in single quotes, and a null field
        // prints as 'null'. name, idNo and diagnosisDesc appear in full, so every place this
        // string is logged or shown carries them as well.
        return "Patient_info{" +
                "patientId='" + patientId + '\'' +
                ", hospitalNo='" + hospitalNo + '\'' +
                ", visitId='" + visitId + '\'' +
                ", wardCode='" + wardCode + '\'' +
                ", deptCode='" + deptCode + '\'' +
                ", age='" + age + '\'' +
                ", inpNo='" + inpNo + '\'' +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", bedLabel='" + bedLabel + '\'' +
                ", operatingDate='" + operatingDate + '\'' +
                ", diagnosisDesc='" + diagnosisDesc + '\'' +
                ", admissionDateTime='" + admissionDateTime + '\'' +
                ", inpatientId='" + inpatientId + '\'' +
                ", clinicNo='" + clinicNo + '\'' +
                ", idNo='" + idNo + '\'' +
                ", groupId='" + groupId + '\'' +
                '}';
    }

    /**
     * The parameter order matches the field declaration order, not the alphabetical order of the
     * accessors. With 17 String parameters, a swapped pair such as inpNo and name still compiles
     * and stores each value in the other's field.
     */
    public Patient_info(String patientId, String hospitalNo, String visitId, String wardCode, String deptCode, String age, String inpNo, String name, String sex, String bedLabel, String operatingDate, String diagnosisDesc, String admissionDateTime, String inpatientId, String clinicNo, String idNo, String groupId) {
        this.patientId = patientId;
        this.hospitalNo = hospitalNo;
        this.visitId = visitId;
        this.wardCode = wardCode;
        this.deptCode = deptCode;
        this.age = age;
        this.inpNo = inpNo;
        this.name = name;
        this.sex = sex;
        this.bedLabel = bedLabel;
        this.operatingDate = operatingDate;
        this.diagnosisDesc = diagnosisDesc;
        this.admissionDateTime = admissionDateTime;
        this.inpatientId = inpatientId;
        this.clinicNo = clinicNo;
        this.idNo = idNo;
        this.groupId = groupId;
    }
}
