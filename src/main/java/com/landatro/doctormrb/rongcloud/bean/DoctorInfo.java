/*
 * Holds one doctor's profile, price and a set of int capability flags as a mutable Serializable
 * bean. Each field has exactly one getter and one setter that return or store it unchanged, and
 * nothing is validated or derived. Unset text fields read null, while the float price and all int
 * flags read 0 until set. As a result an unset flag cannot be told apart from an explicit 0.
 */
package com.landatro.doctormrb.rongcloud.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID, Java serialization computes one from the class shape, so any field
 * change makes previously serialized instances fail to load.
 */
public class DoctorInfo implements Serializable {

    /**
     * doctorUserId and dUserId are separate ids with no link enforced between them.
     */
    private String doctorUserId;
    private String dUserId;
    // 融云id
    private String hospitalNo;
    // 医院id
    private String doctorCode;
    // 医生code
    private String doctorName;
    // 医生名称
    private String doctorTitle;
    // 职称
    private String doctorDept;
    // 科室
    private String headIcon;
    // 医生头像
    private float price;
    // 价格
    private String serviceConfigId;
    // 服务类型id
    private String doctorLicense;
    // 执业编码
    private String doctorSignature;
    // 医生签名
    private String goodField;
    // 接诊擅长
    private String proCertificate;
    // 专业证书
    private String instruction;
    // 备注
    private int writeRepiceFlag;
    // 是否可写西药处方
    private int writeChnPatRecipeFlag;
    /**
     * Flags are ints, not booleans, and no range is checked, so any int passed to a setter is
     * stored and returned as is.
     */
    private int writeChnRecipeFlag;
    // 是否可写中药处方
    private int furloughProveFlag;
    private int writeRisReserveFlag;
    // 是否可写检查申请单
    private int diagnosisProveFlag;
    // 是否可写证明
    private int writeAdminpFlag;
    /**
     * Each flag is read and written independently, so setting one never changes another.
     */
    private int writeSlowRecipeFlag;
    // 是否可写慢病处方
    private int writeMedrecordFlag;
    // 是否可写病历
    private int writeCheckoutFlag;
    private int writeContinueFlag;   // 支持续方功能   1 开启   0 关闭

    /**
     * Getters, then setters, are in alphabetical order of method name rather than field order,
     * which puts the dUserId pair last in each group.
     */
    public int getDiagnosisProveFlag() {
        return diagnosisProveFlag;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public String getDoctorDept() {
        return doctorDept;
    }

    public String getDoctorLicense() {
        return doctorLicense;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorSignature() {
        return doctorSignature;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getDoctorUserId() {
        return doctorUserId;
    }

    public int getFurloughProveFlag() {
        return furloughProveFlag;
    }

    public String getGoodField() {
        return goodField;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public String getHospitalNo() {
        return hospitalNo;
    }

    public String getInstruction() {
        return instruction;
    }

    /**
     * price is a binary float, so decimal amounts such as 0.1 are held only approximately.
     * ConsultOrderVo keeps its price as text instead.
     */
    public float getPrice() {
        return price;
    }

    public String getProCertificate() {
        return proCertificate;
    }

    public String getServiceConfigId() {
        return serviceConfigId;
    }

    public int getWriteAdminpFlag() {
        return writeAdminpFlag;
    }

    public int getWriteCheckoutFlag() {
        return writeCheckoutFlag;
    }

    public int getWriteChnPatRecipeFlag() {
        return writeChnPatRecipeFlag;
    }

    public int getWriteChnRecipeFlag() {
        return writeChnRecipeFlag;
    }

    public int getWriteContinueFlag() {
        return writeContinueFlag;
    }

    public int getWriteInspectionFlag() {
        return writeInspectionFlag;
    }

    public int getWriteMedrecordFlag() {
        return writeMedrecordFlag;
    }

    public int getWriteRepiceFlag() {
        return writeRepiceFlag;
    }

    public int getWriteRisReserveFlag() {
        return writeRisReserveFlag;
    }

    public int getWriteSlowRecipeFlag() {
        return writeSlowRecipeFlag;
    }

    /**
     * The lowercase d after get makes JavaBeans introspection report the property as dUserId.
     * ConsultOrderVo's getDUserId reports DUserId instead.
     */
    public String getdUserId() {
        return dUserId;
    }

    public void setDiagnosisProveFlag(int diagnosisProveFlag) {
        this.diagnosisProveFlag = diagnosisProveFlag;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public void setDoctorDept(String doctorDept) {
        this.doctorDept = doctorDept;
    }

    public void setDoctorLicense(String doctorLicense) {
        this.doctorLicense = doctorLicense;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorSignature(String doctorSignature) {
        this.doctorSignature = doctorSignature;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public void setDoctorUserId(String doctorUserId) {
        this.doctorUserId = doctorUserId;
    }

    public void setFurloughProveFlag(int furloughProveFlag) {
        this.furloughProveFlag = furloughProveFlag;
    }

    public void setGoodField(String goodField) {
        this.goodField = goodField;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setHospitalNo(String hospitalNo) {
        this.hospitalNo = hospitalNo;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    /**
     * Stores the float as given, and negative or NaN values are not rejected.
     */
    public void setPrice(float price) {
        this.price = price;
    }

    public void setProCertificate(String proCertificate) {
        this.proCertificate = proCertificate;
    }

    public void setServiceConfigId(String serviceConfigId) {
        this.serviceConfigId = serviceConfigId;
    }

    public void setWriteAdminpFlag(int writeAdminpFlag) {
        this.writeAdminpFlag = writeAdminpFlag;
    }

    public void setWriteCheckoutFlag(int writeCheckoutFlag) {
        this.writeCheckoutFlag = writeCheckoutFlag;
    }

    public void setWriteChnPatRecipeFlag(int writeChnPatRecipeFlag) {
        this.writeChnPatRecipeFlag = writeChnPatRecipeFlag;
    }

    public void setWriteChnRecipeFlag(int writeChnRecipeFlag) {
        this.writeChnRecipeFlag = writeChnRecipeFlag;
    }

    public void setWriteContinueFlag(int writeContinueFlag) {
        this.writeContinueFlag = writeContinueFlag;
    }

    /**
     * Writes writeInspectionFlag, whose field is declared at the end of the class; declaration
     * order does not matter to Java.
     */
    public void setWriteInspectionFlag(int writeInspectionFlag) {
        this.writeInspectionFlag = writeInspectionFlag;
    }

    public void setWriteMedrecordFlag(int writeMedrecordFlag) {
        this.writeMedrecordFlag = writeMedrecordFlag;
    }

    public void setWriteRepiceFlag(int writeRepiceFlag) {
        this.writeRepiceFlag = writeRepiceFlag;
    }

    public void setWriteRisReserveFlag(int writeRisReserveFlag) {
        this.writeRisReserveFlag = writeRisReserveFlag;
    }

    public void setWriteSlowRecipeFlag(int writeSlowRecipeFlag) {
        this.writeSlowRecipeFlag = writeSlowRecipeFlag;
    }

    public void setdUserId(String dUserId) {
        this.dUserId = dUserId;
    }

    /**
     * Declared after all the accessors but otherwise like the other int flags, defaulting to 0.
     */
    private int writeInspectionFlag;
}
