/*
 * Callback contract for opening records from tapped history messages: chronic-disease bills by
 * bill number and recipe mode, prescriptions and openWMedical records by recipe number plus
 * content, survey reports by card number.
 */
package com.tencent.qcloud.tim.uikit.iminterface;

import com.tencent.qcloud.tim.uikit.DesignMessage.PrescribeMessageContent;
import com.tencent.qcloud.tim.uikit.DesignMessage.SurveyReportMessageContent;
import com.tencent.qcloud.tim.uikit.DesignMessage.WMedicalReMsgContent;

public interface HistoryMessageClick {
    void openChronicDisease(String billno,String recipeMode);//打开慢病处方单
    void openPrescribe(String recipeNo, PrescribeMessageContent data);//打开处方
    void openSurveyReport(String cardNo,SurveyReportMessageContent content);//第三方预约挂号回复报告
    void openWMedical(String recipeNo, WMedicalReMsgContent content);
}
