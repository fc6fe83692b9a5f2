/*
 * Carries one consult order as a mutable Serializable bean: order, patient, doctor and payment
 * details as String fields, one boolean, and five lists whose element types are the static nested
 * classes declared at the bottom. Nothing is computed or validated, and each getter returns its
 * field exactly as last set. Every field stays null (false for the boolean) until its setter runs,
 * so readers must handle null text and null lists. List setters keep the caller's list object
 * instead of copying it. For Java serialization the nested element classes are themselves
 * Serializable, and the list objects handed in must be too.
 */
package com.landatro.doctormrb.rongcloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or retyping a field changes it, and bytes written with the earlier shape then
 * fail to deserialize with InvalidClassException.
 */
public class ConsultOrderVo implements Serializable {

    /**
     * Both payment-type fields are free text with no allowed values declared here, so whatever the
     * producer sends is kept as is.
     */
    private String reserveFreetype;
    private String freePayType;
    /**
     * Held as text like the other times and counts, and nothing here parses it. A caller needing a
     * number or instant must convert it and handle null or malformed input itself.
     */
    private String payTimeOut;
    private String illnessDesc;
    private String questionUrl;
    private String operDocUrl;
    private String deptName;
    /**
     * createTime, overTime and serviceTime are raw strings with no format enforced, so comparing
     * or sorting them only works if every producer uses one fixed, sortable format.
     */
    private String createTime;
    private String overTime;
    /**
     * userId, dUserId and doctorUserId are independent, and nothing links or cross-checks them, so
     * each has to be set on its own.
     */
    private String userId;
    private String dUserId;
    private String doctorUserId;
    private String doctorUserUrl;
    private String hospitalNo;
    private String hospitalNameCn;
    private String serviceTime;
    /**
     * A count kept as a String: a missing value reads as null, not 0, so convert it with a null
     * check before doing arithmetic.
     */
    private String waitCount;
    private String patientName;
    private String patientSn;
    /**
     * age and price are text here, while DoctorInfo holds its price as a float. Moving a price
     * between the two needs an explicit conversion, for example Float.parseFloat, which throws on
     * null or non-numeric text.
     */
    private String age;
    private String sex;
    private String price;
    /**
     * The bill id is plain text, and nested records hold their ids as plain strings too, not as
     * references back to this object.
     */
    private String consultBillId;
    private String consultType;
    private String contentType;
    private String appCode;
    private String consultPurpose;
    private String doctorUserName;
    private String mobile;
    private String profession;
    /**
     * status and statusOther are separate strings with no declared value set. Neither setter
     * touches the other, so the call site has to keep them consistent.
     */
    private String statusOther;
    private String status;
    /**
     * Null until setRecordList runs, so code that iterates it should check for null before calling
     * size or looping. An unset list and an empty list are different states here.
     */
    private List<RecordListBean> recordList;
    //就诊记录列表字段值

    private List<DocListBean> docList;
    //检查报告列表 字段值
    private List<AttachListBean> attachList;

    /**
     * Each QuestionListBean carries its own questionUrl alongside the order-level questionUrl
     * field, and this class does not relate the two.
     */
    private List<QuestionListBean> questionList;

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * order's list.
     */
    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    /**
     * Stores the reference passed in, so later changes the caller makes to that list show up here.
     * Passing null clears the field.
     */
    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    /**
     * Follows the same null-until-set and shared-reference rules as the other lists.
     */
    private List<OptionListBean> optionList;

    public List<OptionListBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<OptionListBean> optionList) {
        this.optionList = optionList;
    }

    /**
     * The pid accessors come before the field's declaration, which Java allows because member
     * order inside a class does not affect visibility.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Declared after its accessors, and like the other text fields it is null until setPid runs.
     */
    private String pid;

    public String getIllnessDesc() {
        return illnessDesc;
    }

    public void setIllnessDesc(String illnessDesc) {
        this.illnessDesc = illnessDesc;
    }

    /**
     * The matching setAttachList follows the isPushVote block, and the pair behaves like the other
     * list accessors, returning and storing the live list.
     */
    public List<AttachListBean> getAttachList() {
        return attachList;
    }

    /**
     * A primitive boolean, so an order whose flag was never set reads false, and the bean cannot
     * tell unset from false.
     */
    private boolean isPushVote;

    /**
     * Named with a doubled is prefix. With a boolean return, JavaBeans introspection derives the
     * property name isPushVote from it, the same name setIsPushVote yields, so renaming either
     * accessor splits the property for bean-based tools.
     */
    public boolean isIsPushVote() {
        return isPushVote;
    }

    /**
     * The parameter is named pushVote, so the bare name isPushVote resolves to the field without
     * this.
     */
    public void setIsPushVote(boolean pushVote) {
        isPushVote = pushVote;
    }



    public void setAttachList(List<AttachListBean> attachList) {
        this.attachList = attachList;
    }

    public List<DocListBean> getDocList() {
        return docList;
    }

    public void setDocList(List<DocListBean> docList) {
        this.docList = docList;
    }

    /**
     * Returns the live record list, or null when none was set.
     */
    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordListBean> recordList) {
        this.recordList = recordList;
    }

    public String getReserveFreetype() {
        return reserveFreetype;
    }

    public void setReserveFreetype(String reserveFreetype) {
        this.reserveFreetype = reserveFreetype;
    }

    public String getFreePayType() {
        return freePayType;
    }

    public void setFreePayType(String freePayType) {
        this.freePayType = freePayType;
    }

    public String getPayTimeOut() {
        return payTimeOut;
    }

    public void setPayTimeOut(String payTimeOut) {
        this.payTimeOut = payTimeOut;
    }

    public String getQuestionUrl() {
        return questionUrl;
    }

    public void setQuestionUrl(String questionUrl) {
        this.questionUrl = questionUrl;
    }

    public String getOperDocUrl() {
        return operDocUrl;
    }

    public void setOperDocUrl(String operDocUrl) {
        this.operDocUrl = operDocUrl;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Getter and setter spell the id with a capital D after get/set, and JavaBeans introspection
     * keeps the name DUserId because its first two letters are upper case. DoctorInfo's getdUserId
     * yields dUserId instead, so accessor-based mapping sees different property names in the two
     * classes.
     */
    public String getDUserId() {
        return dUserId;
    }

    public void setDUserId(String dUserId) {
        this.dUserId = dUserId;
    }

    public String getDoctorUserId() {
        return doctorUserId;
    }

    public void setDoctorUserId(String doctorUserId) {
        this.doctorUserId = doctorUserId;
    }

    public String getDoctorUserUrl() {
        return doctorUserUrl;
    }

    public void setDoctorUserUrl(String doctorUserUrl) {
        this.doctorUserUrl = doctorUserUrl;
    }

    public String getHospitalNo() {
        return hospitalNo;
    }

    public void setHospitalNo(String hospitalNo) {
        this.hospitalNo = hospitalNo;
    }

    public String getHospitalNameCn() {
        return hospitalNameCn;
    }

    public void setHospitalNameCn(String hospitalNameCn) {
        this.hospitalNameCn = hospitalNameCn;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getWaitCount() {
        return waitCount;
    }

    public void setWaitCount(String waitCount) {
        this.waitCount = waitCount;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientSn() {
        return patientSn;
    }

    public void setPatientSn(String patientSn) {
        this.patientSn = patientSn;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Returns the price text unchanged, with no currency or decimal handling.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getConsultBillId() {
        return consultBillId;
    }

    public void setConsultBillId(String consultBillId) {
        this.consultBillId = consultBillId;
    }

    public String getConsultType() {
        return consultType;
    }

    public void setConsultType(String consultType) {
        this.consultType = consultType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getConsultPurpose() {
        return consultPurpose;
    }

    public void setConsultPurpose(String consultPurpose) {
        this.consultPurpose = consultPurpose;
    }

    public String getDoctorUserName() {
        return doctorUserName;
    }

    public void setDoctorUserName(String doctorUserName) {
        this.doctorUserName = doctorUserName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getStatusOther() {
        return statusOther;
    }

    public void setStatusOther(String statusOther) {
        this.statusOther = statusOther;
    }

    /**
     * This class holds no mapping from status values to meanings, so callers interpret the string.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    //就诊记录部分实体类
    public static class RecordListBean implements Serializable  {
        /**
         * Every field of a visit record is a String with a plain getter and setter. The class is
         * Serializable so it can be written out inside recordList along with the order.
         */
        private String treatmentPlat;
        private String diagnosis;
        private String doctorName;
        private String visitId;
        /**
         * visitTypeName and visitType are stored separately and neither setter updates the other,
         * so a caller changing the type should set both.
         */
        private String visitTypeName;
        private String deptName;
        private String visitType;
        /**
         * app, appCode and appName are three separate fields, and nothing derives one from
         * another.
         */
        private String app;
        /**
         * visitTime and endDateTime are raw text with no format or ordering check, so an end time
         * earlier than the visit time is accepted.
         */
        private String visitTime;
        private String consultVisitRecordId;
        private String endDateTime;
        private String patientId;
        private String hospitalName;
        private String objectName;
        /**
         * An order id kept as a plain string, not a reference to a ConsultOrderVo object.
         */
        private String furthConsultOrderId;
        private String appCode;
        private String hospitalNo;
        /**
         * deptCode and deptName are independent, and this class keeps no mapping between them.
         */
        private String deptCode;
        private String appName;

        public String getTreatmentPlat() {
            return treatmentPlat;
        }

        public void setTreatmentPlat(String treatmentPlat) {
            this.treatmentPlat = treatmentPlat;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getVisitId() {
            return visitId;
        }

        public void setVisitId(String visitId) {
            this.visitId = visitId;
        }

        public String getVisitTypeName() {
            return visitTypeName;
        }

        public void setVisitTypeName(String visitTypeName) {
            this.visitTypeName = visitTypeName;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getVisitType() {
            return visitType;
        }

        public void setVisitType(String visitType) {
            this.visitType = visitType;
        }

        public String getApp() {
            return app;
        }

        public void setApp(String app) {
            this.app = app;
        }

        public String getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(String visitTime) {
            this.visitTime = visitTime;
        }

        public String getConsultVisitRecordId() {
            return consultVisitRecordId;
        }

        public void setConsultVisitRecordId(String consultVisitRecordId) {
            this.consultVisitRecordId = consultVisitRecordId;
        }

        public String getEndDateTime() {
            return endDateTime;
        }

        public void setEndDateTime(String endDateTime) {
            this.endDateTime = endDateTime;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public String getFurthConsultOrderId() {
            return furthConsultOrderId;
        }

        public void setFurthConsultOrderId(String furthConsultOrderId) {
            this.furthConsultOrderId = furthConsultOrderId;
        }

        public String getAppCode() {
            return appCode;
        }

        public void setAppCode(String appCode) {
            this.appCode = appCode;
        }

        public String getHospitalNo() {
            return hospitalNo;
        }

        public void setHospitalNo(String hospitalNo) {
            this.hospitalNo = hospitalNo;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }
    }
    //检查报告部分实体类
    public static class DocListBean implements  Serializable{
        /**
         * Every report field is a String with plain accessors, and the class is Serializable so a
         * report can travel inside docList.
         */
        private String reportName;
        //报告名称
        private String reportClass;
        /**
         * Flag-style values such as resourceFlag, existFlag and imageFileIsExist are text rather
         * than booleans. Callers compare strings, and null means the value was never set.
         */
        private String resourceFlag;
        private String patientId;
        private String visitDateTime;
        /**
         * A row key kept as an opaque string that nothing here parses or validates.
         */
        private String docRowkey;
        private String existFlag;
        //是否有影像标志
        private String hospitalNo;
        //医院代码
        private String fileType;
        //文件类型
        private String imageAccNo;
        private String objectName;
        private String dataResource;
        //数据来源;
        private String appCode;
        private String reportNo;
        //报告单号
        private String imageFileIsExist;
        //检查报告内容的图片是否存在
        private String reportDateTime;
        //报告时间
        private String reportType;
        //报告单类型
        private String partFirstClassCode;
        /**
         * Shares its name with RecordListBean.visitId, but nothing in this class ties a report to
         * a record. Any matching is a string comparison done by the caller.
         */
        private String visitId;
        //就诊号

        public void setReportName(String reportName) {
            // Setters are grouped before getters in this class, and each setter simply stores its
            // argument, null included.
            this.reportName = reportName;
        }

        public void setReportClass(String reportClass) {
            this.reportClass = reportClass;
        }

        public void setResourceFlag(String resourceFlag) {
            this.resourceFlag = resourceFlag;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setVisitDateTime(String visitDateTime) {
            this.visitDateTime = visitDateTime;
        }

        public void setDocRowkey(String docRowkey) {
            this.docRowkey = docRowkey;
        }

        public void setExistFlag(String existFlag) {
            this.existFlag = existFlag;
        }

        public void setHospitalNo(String hospitalNo) {
            this.hospitalNo = hospitalNo;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setImageAccNo(String imageAccNo) {
            this.imageAccNo = imageAccNo;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public void setDataResource(String dataResource) {
            this.dataResource = dataResource;
        }

        public void setAppCode(String appCode) {
            this.appCode = appCode;
        }

        public void setReportNo(String reportNo) {
            this.reportNo = reportNo;
        }

        public void setImageFileIsExist(String imageFileIsExist) {
            this.imageFileIsExist = imageFileIsExist;
        }

        public void setReportDateTime(String reportDateTime) {
            this.reportDateTime = reportDateTime;
        }

        public void setReportType(String reportType) {
            this.reportType = reportType;
        }

        public void setPartFirstClassCode(String partFirstClassCode) {
            this.partFirstClassCode = partFirstClassCode;
        }

        public void setVisitId(String visitId) {
            this.visitId = visitId;
        }

        /**
         * Getters return the stored text unchanged, or null when the setter never ran.
         */
        public String getReportName() {
            return reportName;
        }

        public String getReportClass() {
            return reportClass;
        }

        public String getResourceFlag() {
            return resourceFlag;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getVisitDateTime() {
            return visitDateTime;
        }

        public String getDocRowkey() {
            return docRowkey;
        }

        public String getExistFlag() {
            return existFlag;
        }

        public String getHospitalNo() {
            return hospitalNo;
        }

        public String getFileType() {
            return fileType;
        }

        public String getImageAccNo() {
            return imageAccNo;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getDataResource() {
            return dataResource;
        }

        public String getAppCode() {
            return appCode;
        }

        public String getReportNo() {
            return reportNo;
        }

        public String getImageFileIsExist() {
            return imageFileIsExist;
        }

        public String getReportDateTime() {
            return reportDateTime;
        }

        public String getReportType() {
            return reportType;
        }

        public String getPartFirstClassCode() {
            return partFirstClassCode;
        }

        public String getVisitId() {
            return visitId;
        }
    }
    //问题列表 实体类
    public static class QuestionListBean implements  Serializable{

        /**
         * The accessors come before the two fields they read, which Java permits.
         */
        public String getQuestionTitle() {
            return questionTitle;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public String getQuestionUrl() {
            return questionUrl;
        }

        public void setQuestionUrl(String questionUrl) {
            this.questionUrl = questionUrl;
        }

        /**
         * Both fields are null until set, independently of each other.
         */
        private String questionTitle;
        private String questionUrl;
    }

    public static class OptionListBean implements  Serializable{

        /**
         * content and title are stored independently, so an option may have either one without the
         * other.
         */
        private String content;
        private String title;


        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class AttachListBean implements  Serializable {
        /**
         * Attachment fields are plain text: attachUrl is not checked for form, and type has no
         * declared value set.
         */
        private String appCode;
        private String attachUrl;
        private String hospitalNo;
        private String type;

        public String getAppCode() {
            return appCode;
        }

        public void setAppCode(String appCode) {
            this.appCode = appCode;
        }

        public String getAttachUrl() {
            return attachUrl;
        }

        public void setAttachUrl(String attachUrl) {
            this.attachUrl = attachUrl;
        }

        public String getHospitalNo() {
            return hospitalNo;
        }

        public void setHospitalNo(String hospitalNo) {
            this.hospitalNo = hospitalNo;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
