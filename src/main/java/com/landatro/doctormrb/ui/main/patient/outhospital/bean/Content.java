/*
 * Serializable data holder for one patient in the list, plus the inner class lastVisit for that
 * patient's most recent visit; every value is a String. ContentAdapter fills a row from sex, name,
 * age and attentionFlag on the outer object and from startDateTime, diagnosis and visitType on
 * lastVisit. lastVisit is a non-static inner class, so each of its instances is tied to an
 * enclosing Content, and serializing it also writes that enclosing Content.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital.bean;

import java.io.Serializable;

public class Content implements Serializable {

    private String pid;
    /**
     * Stored separately from lastVisit.patientId; nothing here keeps the two in step.
     */
    private String patientId;
    private String hosptalNo;
    private String idNo;
    private String medicalInstruanceNo;
    private String name;
    /**
     * ContentAdapter matches "1" and "2" with equals, so this must be non-null when bound; other
     * codes show no gender.
     */
    private String sex;
    private String isNcd;
    /**
     * Kept alongside age; nothing here derives one from the other.
     */
    private String birthday;
    /**
     * Shown as plain text after name and gender, with no parsing.
     */
    private String age;
    /**
     * ContentAdapter shows the attention icon for "1" and hides it for "0". It calls equals on
     * this value, so it must be non-null.
     */
    private String attentionFlag;
    /**
     * Every bind dereferences this, so a Content shown by ContentAdapter must have a lastVisit
     * set.
     */
    private lastVisit lastVisit;

    public String getAge() {
        return age;
    }

    public String getAttentionFlag() {
        return attentionFlag;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHosptalNo() {
        return hosptalNo;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getIsNcd() {
        return isNcd;
    }

    /**
     * Returns the stored object itself, so changes made through it change this Content.
     */
    public lastVisit getLastVisit() {
        return lastVisit;
    }

    public String getMedicalInstruanceNo() {
        return medicalInstruanceNo;
    }

    public String getName() {
        return name;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPid() {
        return pid;
    }

    public String getSex() {
        return sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAttentionFlag(String attentionFlag) {
        this.attentionFlag = attentionFlag;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHosptalNo(String hosptalNo) {
        this.hosptalNo = hosptalNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setIsNcd(String isNcd) {
        this.isNcd = isNcd;
    }

    public void setLastVisit(Content.lastVisit lastVisit) {
        this.lastVisit = lastVisit;
    }

    public void setMedicalInstruanceNo(String medicalInstruanceNo) {
        this.medicalInstruanceNo = medicalInstruanceNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        // lastVisit is appended through its own toString, so the result nests the visit's fields;
        // a null lastVisit prints as null.
        return "Content{" +
                "pid='" + pid + '\'' +
                ", patientId='" + patientId + '\'' +
                ", hosptalNo='" + hosptalNo + '\'' +
                ", idNo='" + idNo + '\'' +
                ", medicalInstruanceNo='" + medicalInstruanceNo + '\'' +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", isNcd='" + isNcd + '\'' +
                ", birthday='" + birthday + '\'' +
                ", age='" + age + '\'' +
                ", attentionFlag='" + attentionFlag + '\'' +
                ", lastVisit=" + lastVisit +
                '}';
    }

    /**
     * Eleven String parameters and then the visit, in field declaration order. The visit must be
     * created through an enclosing Content, for example outer.new lastVisit().
     */
    public Content(String pid, String patientId, String hosptalNo, String idNo, String medicalInstruanceNo, String name, String sex, String isNcd, String birthday, String age, String attentionFlag, Content.lastVisit lastVisit) {
        this.pid = pid;
        this.patientId = patientId;
        this.hosptalNo = hosptalNo;
        this.idNo = idNo;
        this.medicalInstruanceNo = medicalInstruanceNo;
        this.name = name;
        this.sex = sex;
        this.isNcd = isNcd;
        this.birthday = birthday;
        this.age = age;
        this.attentionFlag = attentionFlag;
        this.lastVisit = lastVisit;
    }

    /**
     * Leaves every field null, including lastVisit, which ContentAdapter needs before binding.
     */
    public Content() {

    }

    /**
     * Non-static, so constructing one needs an enclosing Content. That enclosing instance does not
     * become the owner's lastVisit until setLastVisit is called.
     */
    public class lastVisit implements Serializable {

        private String visitRecordId;
        /**
         * ContentAdapter maps each code from "0" to "3" to its own label and colors. visitTypeName
         * is a separate field that this code does not read.
         */
        private String visitType;
        private String visitTypeName;
        private String visitAge;
        /**
         * Displayed unchanged in the row.
         */
        private String diagnosis;
        private String patientId;
        /**
         * Each id and its display name are separate fields set independently, as with hospitalNo
         * and hospitalName or doctorId and doctorName.
         */
        private String hospitalNo;
        private String hospitalName;
        /**
         * ContentAdapter reformats this from yyyy-MM-dd to yyyy.MM.dd. Null, empty or unparsable
         * text shows no date.
         */
        private String startDateTime;
        /**
         * Only stored; the row shows the start date alone.
         */
        private String endDateTime;
        private String disease;
        private String visitDeptCode;
        private String visitDept;
        private String doctorId;
        private String doctorName;
        private String eduationTitle;
        private String dataResoure;
        /**
         * Stored apart from visitRecordId; this class only holds both.
         */
        private String visitId;
        private String nextOfKen;
        private String relationship;
        private String nextOfKenPhone;

        public String getDataResoure() {
            return dataResoure;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public String getDisease() {
            return disease;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getEduationTitle() {
            return eduationTitle;
        }

        public String getEndDateTime() {
            return endDateTime;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHospitalNo() {
            return hospitalNo;
        }

        public String getNextOfKen() {
            return nextOfKen;
        }

        public String getNextOfKenPhone() {
            return nextOfKenPhone;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getRelationship() {
            return relationship;
        }

        public String getStartDateTime() {
            return startDateTime;
        }

        public String getVisitAge() {
            return visitAge;
        }

        public String getVisitDept() {
            return visitDept;
        }

        public String getVisitDeptCode() {
            return visitDeptCode;
        }

        public String getVisitId() {
            return visitId;
        }

        public String getVisitRecordId() {
            return visitRecordId;
        }

        public String getVisitType() {
            return visitType;
        }

        public String getVisitTypeName() {
            return visitTypeName;
        }

        public void setDataResoure(String dataResoure) {
            this.dataResoure = dataResoure;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public void setDisease(String disease) {
            this.disease = disease;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setEduationTitle(String eduationTitle) {
            this.eduationTitle = eduationTitle;
        }

        public void setEndDateTime(String endDateTime) {
            this.endDateTime = endDateTime;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setHospitalNo(String hospitalNo) {
            this.hospitalNo = hospitalNo;
        }

        public void setNextOfKen(String nextOfKen) {
            this.nextOfKen = nextOfKen;
        }

        public void setNextOfKenPhone(String nextOfKenPhone) {
            this.nextOfKenPhone = nextOfKenPhone;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        public void setStartDateTime(String startDateTime) {
            this.startDateTime = startDateTime;
        }

        public void setVisitAge(String visitAge) {
            this.visitAge = visitAge;
        }

        public void setVisitDept(String visitDept) {
            this.visitDept = visitDept;
        }

        public void setVisitDeptCode(String visitDeptCode) {
            this.visitDeptCode = visitDeptCode;
        }

        public void setVisitId(String visitId) {
            this.visitId = visitId;
        }

        public void setVisitRecordId(String visitRecordId) {
            this.visitRecordId = visitRecordId;
        }

        public void setVisitType(String visitType) {
            this.visitType = visitType;
        }

        public void setVisitTypeName(String visitTypeName) {
            this.visitTypeName = visitTypeName;
        }

        @Override
        public String toString() {
            // Same format as the outer toString: every field in single quotes, with null shown as
            // 'null'.
            return "lastVisit{" +
                    "visitRecordId='" + visitRecordId + '\'' +
                    ", visitType='" + visitType + '\'' +
                    ", visitTypeName='" + visitTypeName + '\'' +
                    ", visitAge='" + visitAge + '\'' +
                    ", diagnosis='" + diagnosis + '\'' +
                    ", patientId='" + patientId + '\'' +
                    ", hospitalNo='" + hospitalNo + '\'' +
                    ", hospitalName='" + hospitalName + '\'' +
                    ", startDateTime='" + startDateTime + '\'' +
                    ", endDateTime='" + endDateTime + '\'' +
                    ", disease='" + disease + '\'' +
                    ", visitDeptCode='" + visitDeptCode + '\'' +
                    ", visitDept='" + visitDept + '\'' +
                    ", doctorId='" + doctorId + '\'' +
                    ", doctorName='" + doctorName + '\'' +
                    ", eduationTitle='" + eduationTitle + '\'' +
                    ", dataResoure='" + dataResoure + '\'' +
                    ", visitId='" + visitId + '\'' +
                    ", nextOfKen='" + nextOfKen + '\'' +
                    ", relationship='" + relationship + '\'' +
                    ", nextOfKenPhone='" + nextOfKenPhone + '\'' +
                    '}';
        }

        /**
         * Twenty-one String parameters in field declaration order. Since all have the same type,
         * swapped arguments compile without error.
         */
        public lastVisit(String visitRecordId, String visitType, String visitTypeName, String visitAge, String diagnosis, String patientId, String hospitalNo, String hospitalName, String startDateTime, String endDateTime, String disease, String visitDeptCode, String visitDept, String doctorId, String doctorName, String eduationTitle, String dataResoure, String visitId, String nextOfKen, String relationship, String nextOfKenPhone) {
            this.visitRecordId = visitRecordId;
            this.visitType = visitType;
            this.visitTypeName = visitTypeName;
            this.visitAge = visitAge;
            this.diagnosis = diagnosis;
            this.patientId = patientId;
            this.hospitalNo = hospitalNo;
            this.hospitalName = hospitalName;
            this.startDateTime = startDateTime;
            this.endDateTime = endDateTime;
            this.disease = disease;
            this.visitDeptCode = visitDeptCode;
            this.visitDept = visitDept;
            this.doctorId = doctorId;
            this.doctorName = doctorName;
            this.eduationTitle = eduationTitle;
            this.dataResoure = dataResoure;
            this.visitId = visitId;
            this.nextOfKen = nextOfKen;
            this.relationship = relationship;
            this.nextOfKenPhone = nextOfKenPhone;
        }

        /**
         * Leaves every field null. ContentAdapter then shows no date, but it calls equals on
         * visitType, which therefore needs a value before binding.
         */
        public lastVisit() {

        }
    }
}
