/*
 * Holds one patient's admission record as String fields, covering identifiers, ward and bed, the
 * responsible doctors and several "0"/"1" flags. The list handlers read isConfidential and the
 * three doctor ids to decide whether the logged-in doctor may open the record or its menu. The
 * favourite listener picks its request from isFavorite. Every value, dates, ages and day counts
 * included, stays a raw string with no parsing or validation, and implementing Serializable lets a
 * whole record travel in an Intent or Bundle.
 */
package com.landatro.doctormrb.ui.main.patient.inhospital;

import java.io.Serializable;

/**
 * The serial version is computed from the class structure, so adding, removing or retyping a field
 * makes previously serialized records unreadable.
 */
public class PatientInfo implements Serializable {

    //病人ID
    private String patientId;
    //就诊ID
    private String visitId;
    //病人住院编号
    private String inpNo;
    //病案号
    private String hospitalNo;
    //病区编码
    private String wardCode;
    //科室编码
    private String deptCode;
    //姓名
    private String name;
    //姓名拼音码
    private String namePhonetic;
    //性别
    private String sex;
    //出生日期
    private String dateOfBirth;
    //年龄
    private String age;
    //责任护士ID
    private String liabilityNurseId;
    //责任护士名称
    private String liabilityNurse;
    //护理等级
    private String nursingClass;
    //床位附加标签
    private String bedLabel;
    //床号
    private String bedNo;
    //开单医生ID
    private String requestDoctorId;
    //开单医生姓名
    private String requestDoctor;
    //费别
    private String chargeType;
    //入院日期
    private String admissionDateTime;
    //手术日期
    private String operatingDate;
    //诊断
    private String diagnosisDesc;
    //病情
    private String patientCondition;
    //门诊号
    private String clinicNo;
    //住院号
    private String inpatientId;
    //医保卡号
    private String medicareCardNo;
    //身份证号
    private String idNo;
    //上级医生ID
    private String parentDoctorId;
    //上上级医生ID
    private String superDoctorId;
    //出院日期
    private String dischargeDateTime;
    //住院天数
    private String days;
    //手术项
    private String operationDesc;
    //上级医生
    private String parentDoctor;
    //上上级医生
    private String superDoctor;
    //是否保密病历 0：不保密 1：保密
    private String isConfidential;
    //婴儿标志
    private String babyFlag;
    //是否已收藏 0：未收藏 1：已收藏
    private String isFavorite;
    //是否已转科
    private String isTransfer;
    private String ywgm;
    //出院方式
    private String dischargeFrom;

    /**
     * Returned exactly as stored; nothing in this class parses the date, so callers format or
     * parse it themselves.
     */
    public String getAdmissionDateTime() {
        return admissionDateTime;
    }

    /**
     * Age is kept as text and is not derived from dateOfBirth, so the two are set independently
     * and can disagree.
     */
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

    /**
     * The day count is plain text and is not computed from admissionDateTime or dischargeDateTime.
     */
    public String getDays() {
        return days;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDiagnosisDesc() {
        return diagnosisDesc;
    }

    public String getDischargeDateTime() {
        return dischargeDateTime;
    }

    public String getDischargeFrom() {
        return dischargeFrom;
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

    /**
     * Both list handlers call equals on this value, so it must be non-null for every listed
     * patient; "1" marks confidential, "0" not, and any other value makes the handlers ignore the
     * row.
     */
    public String getIsConfidential() {
        return isConfidential;
    }

    /**
     * FavoriteClickListener calls equals on this value: "0" leads to the detail request, "1" to
     * the in-hospital message request, and anything else to neither.
     */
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

    public String getOperatingDate() {
        return operatingDate;
    }

    public String getOperationDesc() {
        return operationDesc;
    }

    public String getParentDoctor() {
        return parentDoctor;
    }

    /**
     * One of three doctor ids compared with the logged-in user's EMR user id for confidential
     * patients; a match on any one grants access. A null here just fails that comparison, because
     * equals is called on the user id.
     */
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

    /**
     * Second of the three ids checked for confidential access; the same null rule applies as for
     * the parent doctor id.
     */
    public String getRequestDoctorId() {
        return requestDoctorId;
    }

    public String getSex() {
        return sex;
    }

    public String getSuperDoctor() {
        return superDoctor;
    }

    /**
     * Checked first of the three ids in both list handlers; a match here opens the record without
     * consulting the other two.
     */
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

    public void setDischargeFrom(String dischargeFrom) {
        this.dischargeFrom = dischargeFrom;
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

    /**
     * No check restricts the value to "0" or "1"; setting anything else makes the tap and
     * long-press handlers skip this patient without a message.
     */
    public void setIsConfidential(String isConfidential) {
        this.isConfidential = isConfidential;
    }

    /**
     * Same "0"/"1" convention; any other value makes the favourite click only show the loading
     * dialog.
     */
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

    public void setOperatingDate(String operatingDate) {
        this.operatingDate = operatingDate;
    }

    public void setOperationDesc(String operationDesc) {
        this.operationDesc = operationDesc;
    }

    public void setParentDoctor(String parentDoctor) {
        this.parentDoctor = parentDoctor;
    }

    /**
     * Changing a doctor id changes who may open a confidential record, since access is decided
     * from these ids on every tap.
     */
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

    public void setYwgm(String ywgm) {
        this.ywgm = ywgm;
    }

    /**
     * Leaves every field null; a record built this way needs isConfidential and isFavorite set
     * before the click handlers see it, since they call equals on those values.
     */
    public PatientInfo() {
    }

    /**
     * Lists all 40 fields in declaration order as name='value', printing null for unset ones;
     * every field, identity and card numbers included, appears in the output.
     */
    @Override
    public String toString() {
        return "PatientInfo{" +
                "patientId='" + patientId + '\'' +
                ", visitId='" + visitId + '\'' +
                ", inpNo='" + inpNo + '\'' +
                ", hospitalNo='" + hospitalNo + '\'' +
                ", wardCode='" + wardCode + '\'' +
                ", deptCode='" + deptCode + '\'' +
                ", name='" + name + '\'' +
                ", namePhonetic='" + namePhonetic + '\'' +
                ", sex='" + sex + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", age='" + age + '\'' +
                ", liabilityNurseId='" + liabilityNurseId + '\'' +
                ", liabilityNurse='" + liabilityNurse + '\'' +
                ", nursingClass='" + nursingClass + '\'' +
                ", bedLabel='" + bedLabel + '\'' +
                ", bedNo='" + bedNo + '\'' +
                ", requestDoctorId='" + requestDoctorId + '\'' +
                ", requestDoctor='" + requestDoctor + '\'' +
                ", chargeType='" + chargeType + '\'' +
                ", admissionDateTime='" + admissionDateTime + '\'' +
                ", operatingDate='" + operatingDate + '\'' +
                ", diagnosisDesc='" + diagnosisDesc + '\'' +
                ", patientCondition='" + patientCondition + '\'' +
                ", clinicNo='" + clinicNo + '\'' +
                ", inpatientId='" + inpatientId + '\'' +
                ", medicareCardNo='" + medicareCardNo + '\'' +
                ", idNo='" + idNo + '\'' +
                ", parentDoctorId='" + parentDoctorId + '\'' +
                ", superDoctorId='" + superDoctorId + '\'' +
                ", dischargeDateTime='" + dischargeDateTime + '\'' +
                ", days='" + days + '\'' +
                ", operationDesc='" + operationDesc + '\'' +
                ", parentDoctor='" + parentDoctor + '\'' +
                ", superDoctor='" + superDoctor + '\'' +
                ", isConfidential='" + isConfidential + '\'' +
                ", babyFlag='" + babyFlag + '\'' +
                ", isFavorite='" + isFavorite + '\'' +
                ", isTransfer='" + isTransfer + '\'' +
                ", ywgm='" + ywgm + '\'' +
                ", dischargeFrom='" + dischargeFrom + '\'' +
                '}';
    }

    /**
     * Takes all 40 values in field declaration order; because every parameter is a String,
     * swapping two arguments still compiles and silently stores values in the wrong fields.
     */
    public PatientInfo(String patientId, String visitId, String inpNo, String hospitalNo, String wardCode, String deptCode,
                       String name, String namePhonetic, String sex, String dateOfBirth, String age, String liabilityNurseId,
                       String liabilityNurse, String nursingClass, String bedLabel, String bedNo, String requestDoctorId,
                       String requestDoctor, String chargeType, String admissionDateTime, String operatingDate, String diagnosisDesc,
                       String patientCondition, String clinicNo, String inpatientId, String medicareCardNo, String idNo,
                       String parentDoctorId, String superDoctorId, String dischargeDateTime, String days, String operationDesc,
                       String parentDoctor, String superDoctor, String isConfidential, String babyFlag, String isFavorite,
                       String isTransfer, String ywgm, String dischargeFrom) {
        this.patientId = patientId;
        this.visitId = visitId;
        this.inpNo = inpNo;
        this.hospitalNo = hospitalNo;
        this.wardCode = wardCode;
        this.deptCode = deptCode;
        this.name = name;
        this.namePhonetic = namePhonetic;
        this.sex = sex;
        this.dateOfBirth = dateOfBirth;
        this.age = age;
        this.liabilityNurseId = liabilityNurseId;
        this.liabilityNurse = liabilityNurse;
        this.nursingClass = nursingClass;
        this.bedLabel = bedLabel;
        this.bedNo = bedNo;
        this.requestDoctorId = requestDoctorId;
        this.requestDoctor = requestDoctor;
        this.chargeType = chargeType;
        this.admissionDateTime = admissionDateTime;
        this.operatingDate = operatingDate;
        this.diagnosisDesc = diagnosisDesc;
        this.patientCondition = patientCondition;
        this.clinicNo = clinicNo;
        this.inpatientId = inpatientId;
        this.medicareCardNo = medicareCardNo;
        this.idNo = idNo;
        this.parentDoctorId = parentDoctorId;
        this.superDoctorId = superDoctorId;
        this.dischargeDateTime = dischargeDateTime;
        this.days = days;
        this.operationDesc = operationDesc;
        this.parentDoctor = parentDoctor;
        this.superDoctor = superDoctor;
        this.isConfidential = isConfidential;
        this.babyFlag = babyFlag;
        this.isFavorite = isFavorite;
        this.isTransfer = isTransfer;
        this.ywgm = ywgm;
        this.dischargeFrom = dischargeFrom;
    }
}
