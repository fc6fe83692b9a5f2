/*
 * Carries the details of one follow-up consultation application: patient identity, diagnosis and
 * illness text, insurance and chronic-illness flags, allergy data, attachments and earlier visit
 * records. Every value is kept as received, with strings for numbers and flags such as age and
 * isAllergies, and nothing is parsed, defaulted or checked. Each setter only stores the reference
 * it is given and each getter returns it, so the lists are shared with whoever set them. Instances
 * are Serializable and so can be passed whole where a serialized object is accepted.
 */
package com.landatro.doctormrb.services.netrevisit.bean;

import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;

import java.io.Serializable;
import java.util.List;

/**
 * 复诊申请单信息实体类
 */
public class FurthConsultOrderMsgVo implements Serializable {
    /**
     * 复诊申请单id
     */
    private String furthConsultOrderId;
    /**
     * 患者姓名
     */
    private String patientName;
    /**
     * 年龄
     */
    private String age;
    /**
     * 性别
     */
    private String sex;
    /**
     * 确认时间
     */
    private String confirmedTime;
    /**
     * 医保标识
     */
    private String medicalInsuranceFlag;
    /**
     * 诊断
     */
    private String diagnosis;
    /**
     * 病情描述
     */
    private String illnessDesc;
    /**
     * 复诊目的
     */
    private String visitPurpose;
    /**
     * 特殊慢病标识
     */
    private String specailSlowFlag;
    /**
     * 附件
     */
    private List<ConsultOrderVo.AttachListBean> attachs;
    /**
     * 过敏源
     */
    private String allergiesDesc;
    /**
     * 特殊慢病
     */
    private String specialSlowDesc;
    /**
     * 是否过敏
     */
    private String isAllergies;
    /**
     * 特殊慢病列表
     */
    private List<SpecialSlowVo> specialSlowList;


    /**
     * Visit records use the record type nested in ConsultOrderVo, as attachs uses its attachment
     * type, so a change to those nested types changes what this bean holds.
     */
    private List<ConsultOrderVo.RecordListBean> visitRecords;

    /**
     * Age is stored as text, so a value such as "45" comes back unchanged and any arithmetic needs
     * the caller to parse it first.
     */
    public String getAge() {
        return age;
    }

    public String getAllergiesDesc() {
        return allergiesDesc;
    }

    public List<ConsultOrderVo.AttachListBean> getAttachs() {
        return attachs;
    }

    public String getConfirmedTime() {
        return confirmedTime;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getFurthConsultOrderId() {
        return furthConsultOrderId;
    }

    public String getIllnessDesc() {
        return illnessDesc;
    }

    /**
     * The allergy flag is a string, not a boolean, so callers compare its text; it is null until
     * setIsAllergies is called.
     */
    public String getIsAllergies() {
        return isAllergies;
    }

    public String getMedicalInsuranceFlag() {
        return medicalInsuranceFlag;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getSex() {
        return sex;
    }

    public String getSpecailSlowFlag() {
        return specailSlowFlag;
    }

    public String getSpecialSlowDesc() {
        return specialSlowDesc;
    }

    /**
     * The bean does not keep this list, specailSlowFlag and specialSlowDesc consistent; each holds
     * whatever its own setter last stored.
     */
    public List<SpecialSlowVo> getSpecialSlowList() {
        return specialSlowList;
    }

    public String getVisitPurpose() {
        return visitPurpose;
    }

    public List<ConsultOrderVo.RecordListBean> getVisitRecords() {
        return visitRecords;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAllergiesDesc(String allergiesDesc) {
        this.allergiesDesc = allergiesDesc;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getAttachs.
     */
    public void setAttachs(List<ConsultOrderVo.AttachListBean> attachs) {
        this.attachs = attachs;
    }

    public void setConfirmedTime(String confirmedTime) {
        this.confirmedTime = confirmedTime;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setFurthConsultOrderId(String furthConsultOrderId) {
        this.furthConsultOrderId = furthConsultOrderId;
    }

    public void setIllnessDesc(String illnessDesc) {
        this.illnessDesc = illnessDesc;
    }

    public void setIsAllergies(String isAllergies) {
        this.isAllergies = isAllergies;
    }

    public void setMedicalInsuranceFlag(String medicalInsuranceFlag) {
        this.medicalInsuranceFlag = medicalInsuranceFlag;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSpecailSlowFlag(String specailSlowFlag) {
        this.specailSlowFlag = specailSlowFlag;
    }

    public void setSpecialSlowDesc(String specialSlowDesc) {
        this.specialSlowDesc = specialSlowDesc;
    }

    public void setSpecialSlowList(List<SpecialSlowVo> specialSlowList) {
        this.specialSlowList = specialSlowList;
    }

    public void setVisitPurpose(String visitPurpose) {
        this.visitPurpose = visitPurpose;
    }

    public void setVisitRecords(List<ConsultOrderVo.RecordListBean> visitRecords) {
        this.visitRecords = visitRecords;
    }
}
