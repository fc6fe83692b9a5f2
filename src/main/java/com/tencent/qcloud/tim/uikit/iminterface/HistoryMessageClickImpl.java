/*
 * Callback contract for opening records from tapped history messages. It repeats the four
 * HistoryMessageClick methods with identical signatures but does not extend that interface, so an
 * implementer of one is not an implementer of the other. It adds openers for health prescriptions,
 * hospitalization certificates, diagnosis certificates, follow-ups and re-examination notices,
 * plus a withdraw action on a prescription.
 */
package com.tencent.qcloud.tim.uikit.iminterface;

import com.tencent.qcloud.tim.uikit.DesignMessage.PrescribeMessageContent;
import com.tencent.qcloud.tim.uikit.DesignMessage.ProofDiagnosisContent;
import com.tencent.qcloud.tim.uikit.DesignMessage.SelfRecipeMsgContent;
import com.tencent.qcloud.tim.uikit.DesignMessage.SurveyReportMessageContent;
import com.tencent.qcloud.tim.uikit.DesignMessage.VisitMessageContent;
import com.tencent.qcloud.tim.uikit.DesignMessage.WMedicalReMsgContent;

public interface HistoryMessageClickImpl  {
    void openChronicDisease(String billno, String recipeMode);//打开慢病处方单
    void openPrescribe(String recipeNo, PrescribeMessageContent data);//打开处方
    void openSurveyReport(String cardNo, SurveyReportMessageContent content);//第三方预约挂号回复报告
    void openWMedical(String recipeNo, WMedicalReMsgContent content);
    void withdrawMedicine(String Flag,PrescribeMessageContent data);
    void openSelfRecipe(SelfRecipeMsgContent data);//打开健康处方
    void openApplyHospitalization(WMedicalReMsgContent data);//打开住院证
    void openDiagnosisSlip(ProofDiagnosisContent data);//打开诊断证明书
    /**
     * Follow-ups and re-examination notices share VisitMessageContent, so an implementer tells
     * them apart only by which method was called.
     */
    void openVisit(VisitMessageContent data);//打开随访
    void openReport(VisitMessageContent data);//打开复查通知
}
