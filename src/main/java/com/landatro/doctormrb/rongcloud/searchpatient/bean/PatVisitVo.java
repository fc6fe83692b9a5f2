/*
 * Holds one patient visit as plain String fields with getters and setters, so the data can be
 * filled field by field or all at once and passed around as a Serializable object.
 * PatientSelectAdapter reads name, inpNo, age, diagnosisDesc, sex and the two date fields to fill
 * a list row. Nothing is checked or converted here: each value is kept exactly as given, and any
 * field not set stays null.
 */
package com.landatro.doctormrb.rongcloud.searchpatient.bean;

import java.io.Serializable;

/**
 * Every field is a String, so the whole object can go through Java serialization; with no
 * serialVersionUID declared, the runtime derives one from the class members, so adding or removing
 * a field changes it. No equals is declared either, so lookups such as the adapter's indexOf match
 * only the same instance.
 */
public class PatVisitVo implements Serializable {

    /**
     * Held as raw text; PatientSelectAdapter parses it with the pattern yyyy-MM-dd HH:mm:ss, so
     * text in another form is stored here without complaint and only fails there, leaving the date
     * view blank.
     */
    private String admissionDateTime;
    /**
     * Kept as text rather than a number; the adapter shows it unchanged and blanks the view when
     * it is null or empty.
     */
    private String age;
    private String babyFlag;
    private String bedLabel;
    private String bedNo;
    private String chargeType;
    private String clinicNo;
    private String dateOfBirth;
    private String days;
    private String deptCode;
    private String diagnosisDesc;
    private String dischargeDateTime;
    private String hospitalNo;
    private String idNo;
    /**
     * Shown by the adapter in the row's id_no view.
     */
    private String inpNo;
    private String inpatientId;
    private String isConfidential;
    private String isFavorite;
    private String isTransfer;
    private String liabilityNurse;
    private String liabilityNurseId;
    private String medicareCardNo;
    /**
     * Shown by the adapter in the row's name view.
     */
    private String name;
    private String namePhonetic;
    private String nursingClass;
    /**
     * Same yyyy-MM-dd HH:mm:ss text form as admissionDateTime; the adapter cuts it down to the
     * date part.
     */
    private String operatingDate;
    private String operationDesc;
    private String parentDoctor;
    private String parentDoctorId;
    private String patientCondition;
    private String patientId;
    private String requestDoctor;
    private String requestDoctorId;
    /**
     * The adapter compares this with the exact string 男; any other value, including null or the
     * same word with spaces, gets the other icon.
     */
    private String sex;
    private String superDoctor;
    private String superDoctorId;
    private String visitId;
    private String wardCode;
    /**
     * Last of the 39 fields; toString and the all-fields constructor follow this same order.
     */
    private String ywgm;

    /**
     * Leaves every field null until the setters fill it.
     */
    public PatVisitVo() {
    }

    /**
     * Each getter hands back the stored reference unchanged, null included, so callers check for
     * empty text themselves, as the adapter does through ToastUtils.isEmptyString.
     */
    public String getAdmissionDateTime() {
        return admissionDateTime;
    }

    public String getAge() {
        return age;
    }

    public String getBabyFlag() {
        return babyFlag;
    }

    public String getBedLabel() {
        return bedLabel;
    }

    public String getBedNo() {
        return bedNo;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getClinicNo() {
        return clinicNo;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDays() {
        return days;
    }

    public String getDeptCode() {
        return deptCode;
    }

    /**
     * Passed straight to setText by the adapter, where a null value shows as an empty view.
     */
    public String getDiagnosisDesc() {
        return diagnosisDesc;
    }

    public String getDischargeDateTime() {
        return dischargeDateTime;
    }

    public String getHospitalNo() {
        return hospitalNo;
    }

    public String getIdNo() {
        return idNo;
    }

    /**
     * Also passed to setText by the adapter without an empty check.
     */
    public String getInpNo() {
        return inpNo;
    }

    public String getInpatientId() {
        return inpatientId;
    }

    public String getIsConfidential() {
        return isConfidential;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public String getIsTransfer() {
        return isTransfer;
    }

    public String getLiabilityNurse() {
        return liabilityNurse;
    }

    public String getLiabilityNurseId() {
        return liabilityNurseId;
    }

    public String getMedicareCardNo() {
        return medicareCardNo;
    }

    public String getName() {
        return name;
    }

    public String getNamePhonetic() {
        return namePhonetic;
    }

    public String getNursingClass() {
        return nursingClass;
    }

    /**
     * Returns the raw text; the yyyy-MM-dd form seen in the list is produced by the adapter, not
     * stored here.
     */
    public String getOperatingDate() {
        return operatingDate;
    }

    public String getOperationDesc() {
        return operationDesc;
    }

    public String getParentDoctor() {
        return parentDoctor;
    }

    public String getParentDoctorId() {
        return parentDoctorId;
    }

    public String getPatientCondition() {
        return patientCondition;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getRequestDoctor() {
        return requestDoctor;
    }

    public String getRequestDoctorId() {
        return requestDoctorId;
    }

    /**
     * Returned exactly as set, so whitespace or a different script breaks the adapter's equality
     * test.
     */
    public String getSex() {
        return sex;
    }

    public String getSuperDoctor() {
        return superDoctor;
    }

    public String getSuperDoctorId() {
        return superDoctorId;
    }

    public String getVisitId() {
        return visitId;
    }

    public String getWardCode() {
        return wardCode;
    }

    public String getYwgm() {
        return ywgm;
    }

    /**
     * Each setter stores its argument as given, with no trimming or checking, and returns nothing,
     * so calls cannot be chained.
     */
    public void setAdmissionDateTime(String admissionDateTime) {
        this.admissionDateTime = admissionDateTime;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBabyFlag(String babyFlag) {
        this.babyFlag = babyFlag;
    }

    public void setBedLabel(String bedLabel) {
        this.bedLabel = bedLabel;
    }

    public void setBedNo(String bedNo) {
        this.bedNo = bedNo;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setClinicNo(String clinicNo) {
        this.clinicNo = clinicNo;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDiagnosisDesc(String diagnosisDesc) {
        this.diagnosisDesc = diagnosisDesc;
    }

    public void setDischargeDateTime(String dischargeDateTime) {
        this.dischargeDateTime = dischargeDateTime;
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

    public void setIsConfidential(String isConfidential) {
        this.isConfidential = isConfidential;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsTransfer(String isTransfer) {
        this.isTransfer = isTransfer;
    }

    public void setLiabilityNurse(String liabilityNurse) {
        this.liabilityNurse = liabilityNurse;
    }

    public void setLiabilityNurseId(String liabilityNurseId) {
        this.liabilityNurseId = liabilityNurseId;
    }

    public void setMedicareCardNo(String medicareCardNo) {
        this.medicareCardNo = medicareCardNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePhonetic(String namePhonetic) {
        this.namePhonetic = namePhonetic;
    }

    public void setNursingClass(String nursingClass) {
        this.nursingClass = nursingClass;
    }

    /**
     * Accepts any text; a value the adapter cannot parse as yyyy-MM-dd HH:mm:ss is caught there
     * and logged, not rejected here.
     */
    public void setOperatingDate(String operatingDate) {
        this.operatingDate = operatingDate;
    }

    public void setOperationDesc(String operationDesc) {
        this.operationDesc = operationDesc;
    }

    public void setParentDoctor(String parentDoctor) {
        this.parentDoctor = parentDoctor;
    }

    public void setParentDoctorId(String parentDoctorId) {
        this.parentDoctorId = parentDoctorId;
    }

    public void setPatientCondition(String patientCondition) {
        this.patientCondition = patientCondition;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setRequestDoctor(String requestDoctor) {
        this.requestDoctor = requestDoctor;
    }

    public void setRequestDoctorId(String requestDoctorId) {
        this.requestDoctorId = requestDoctorId;
    }

    /**
     * Must be exactly 男 for the man icon to appear in the adapter.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSuperDoctor(String superDoctor) {
        this.superDoctor = superDoctor;
    }

    public void setSuperDoctorId(String superDoctorId) {
        this.superDoctorId = superDoctorId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public void setWardCode(String wardCode) {
        this.wardCode = wardCode;
    }

    /**
     * A setter exists for every field, so a caller can build the object field by field after the
     * no-argument constructor instead of using the long constructor.
     */
    public void setYwgm(String ywgm) {
        this.ywgm = ywgm;
    }

    /**
     * Prints all 39 fields in declaration order, each wrapped in single quotes; a null field
     * prints as 'null', the same as the four-letter text null. Example: an object from the
     * no-argument constructor gives PatVisitVo{admissionDateTime='null', age='null', and so on
     * through ywgm='null'}.
     */
    @Override
    public String toString() {
        return "PatVisitVo{" +
                "admissionDateTime='" + admissionDateTime + '\'' +
                ", age='" + age + '\'' +
                ", babyFlag='" + babyFlag + '\'' +
                ", bedLabel='" + bedLabel + '\'' +
                ", bedNo='" + bedNo + '\'' +
                ", chargeType='" + chargeType + '\'' +
                ", clinicNo='" + clinicNo + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", days='" + days + '\'' +
                ", deptCode='" + deptCode + '\'' +
                ", diagnosisDesc='" + diagnosisDesc + '\'' +
                ", dischargeDateTime='" + dischargeDateTime + '\'' +
                ", hospitalNo='" + hospitalNo + '\'' +
                ", idNo='" + idNo + '\'' +
                ", inpNo='" + inpNo + '\'' +
                ", inpatientId='" + inpatientId + '\'' +
                ", isConfidential='" + isConfidential + '\'' +
                ", isFavorite='" + isFavorite + '\'' +
                ", isTransfer='" + isTransfer + '\'' +
                ", liabilityNurse='" + liabilityNurse + '\'' +
                ", liabilityNurseId='" + liabilityNurseId + '\'' +
                ", medicareCardNo='" + medicareCardNo + '\'' +
                ", name='" + name + '\'' +
                ", namePhonetic='" + namePhonetic + '\'' +
                ", nursingClass='" + nursingClass + '\'' +
                ", operatingDate='" + operatingDate + '\'' +
                ", operationDesc='" + operationDesc + '\'' +
                ", parentDoctor='" + parentDoctor + '\'' +
                ", parentDoctorId='" + parentDoctorId + '\'' +
                ", patientCondition='" + patientCondition + '\'' +
                ", patientId='" + patientId + '\'' +
                ", requestDoctor='" + requestDoctor + '\'' +
                ", requestDoctorId='" + requestDoctorId + '\'' +
                ", sex='" + sex + '\'' +
                ", superDoctor='" + superDoctor + '\'' +
                ", superDoctorId='" + superDoctorId + '\'' +
                ", visitId='" + visitId + '\'' +
                ", wardCode='" + wardCode + '\'' +
                ", ywgm='" + ywgm + '\'' +
                '}';
    }

    /**
     * Takes all 39 fields in declaration order. Because every parameter is a String, swapping two
     * arguments still compiles and quietly stores values in the wrong fields, so count positions
     * against the field list when calling it.
     */
    public PatVisitVo(String admissionDateTime, String age, String babyFlag, String bedLabel, String bedNo, String chargeType, String clinicNo, String dateOfBirth, String days, String deptCode, String diagnosisDesc, String dischargeDateTime, String hospitalNo, String idNo, String inpNo, String inpatientId, String isConfidential, String isFavorite, String isTransfer, String liabilityNurse, String liabilityNurseId, String medicareCardNo, String name, String namePhonetic, String nursingClass, String operatingDate, String operationDesc, String parentDoctor, String parentDoctorId, String patientCondition, String patientId, String requestDoctor, String requestDoctorId, String sex, String superDoctor, String superDoctorId, String visitId, String wardCode, String ywgm) {
        this.admissionDateTime = admissionDateTime;
        this.age = age;
        this.babyFlag = babyFlag;
        this.bedLabel = bedLabel;
        this.bedNo = bedNo;
        this.chargeType = chargeType;
        this.clinicNo = clinicNo;
        this.dateOfBirth = dateOfBirth;
        this.days = days;
        this.deptCode = deptCode;
        this.diagnosisDesc = diagnosisDesc;
        this.dischargeDateTime = dischargeDateTime;
        this.hospitalNo = hospitalNo;
        this.idNo = idNo;
        this.inpNo = inpNo;
        this.inpatientId = inpatientId;
        this.isConfidential = isConfidential;
        this.isFavorite = isFavorite;
        this.isTransfer = isTransfer;
        this.liabilityNurse = liabilityNurse;
        this.liabilityNurseId = liabilityNurseId;
        this.medicareCardNo = medicareCardNo;
        // name is the 23rd argument; putting it one place off moves the displayed name into a
        // neighbouring field.
        this.name = name;
        this.namePhonetic = namePhonetic;
        this.nursingClass = nursingClass;
        // operatingDate is the 26th argument.
        this.operatingDate = operatingDate;
        this.operationDesc = operationDesc;
        this.parentDoctor = parentDoctor;
        this.parentDoctorId = parentDoctorId;
        this.patientCondition = patientCondition;
        this.patientId = patientId;
        this.requestDoctor = requestDoctor;
        this.requestDoctorId = requestDoctorId;
        // sex is the 34th argument.
        this.sex = sex;
        this.superDoctor = superDoctor;
        this.superDoctorId = superDoctorId;
        this.visitId = visitId;
        this.wardCode = wardCode;
        // ywgm is the 39th and last argument.
        this.ywgm = ywgm;
    }
}
