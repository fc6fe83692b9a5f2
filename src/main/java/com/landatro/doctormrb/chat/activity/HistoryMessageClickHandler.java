/*
 * Reacts to taps on custom chat-history message cards in one of two ways. Some handlers pass the
 * work to static helpers on BaseConversationActivity. Others write keys into the shared SpUtils
 * store and then start ReactNativeActivity, with the moduleName key set per card type. The Intents
 * carry no extras, so the store writes made just before each start are the only per-tap data these
 * handlers prepare. Several handlers start from BaseApplication.currentActivity rather than the
 * held activity, and only openReport and openVisit check it for null.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Intent;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.tencent.qcloud.tim.uikit.DesignMessage.PrescribeMessageContent;
import com.tencent.qcloud.tim.uikit.DesignMessage.ProofDiagnosisContent;
import com.tencent.qcloud.tim.uikit.DesignMessage.SelfRecipeMsgContent;
import com.tencent.qcloud.tim.uikit.DesignMessage.SurveyReportMessageContent;
import com.tencent.qcloud.tim.uikit.DesignMessage.VisitMessageContent;
import com.tencent.qcloud.tim.uikit.DesignMessage.WMedicalReMsgContent;
import com.tencent.qcloud.tim.uikit.iminterface.HistoryMessageClickImpl;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.SpUtils;

class HistoryMessageClickHandler implements HistoryMessageClickImpl {
    /**
     * The activity passed to the static helpers and to requestRecipeOrder; its consult field is
     * written before an order request.
     */
    final BaseConversationActivity activity;

    HistoryMessageClickHandler(BaseConversationActivity activit) {
        activity = activit;
    }

    /**
     * 再次申请住院按钮点击
     */
    @Override
    public void openApplyHospitalization(WMedicalReMsgContent content) {
        // The whole re-application flow is left to the activity's static helper.
        BaseConversationActivity.applyHospitalization(activity);
    }

    /**
     * 慢病
     */
    @Override
    public void openChronicDisease(String id, String clickType) {
        // moduleName selects the chronic disease module; the clickType argument is what gets
        // stored as DiseaseConsultOrderId.
        SpUtils.getDefault().putString2("moduleName", "InsuranceDisease");
        SpUtils.getDefault().putString2("DiseaseConsultOrderId", clickType);
        // currentActivity is dereferenced without a null check, so this path needs a current
        // activity.
        BaseApplication.currentActivity.startActivity(
                new Intent(BaseApplication.currentActivity, ReactNativeActivity.class));
    }

    /**
     * 诊断
     */
    @Override
    public void openDiagnosisSlip(ProofDiagnosisContent content) {
        // Only the card's proof type is handed to the activity's diagnosis helper.
        BaseConversationActivity.openDiagnosisSlip(activity, content.getProveType());
    }

    /**
     * 开具处方单
     */
    @Override
    public void openPrescribe(String messageId, PrescribeMessageContent content) {
        // consult is set from the cached net revisit first, so requestRecipeOrder runs with the
        // activity already holding that value.
        activity.consult = CacheManager.getInstance().getNetRevisit();
        BaseConversationActivity.requestRecipeOrder(activity, messageId, content);
    }

    /**
     * 报告单
     */
    @Override
    public void openReport(VisitMessageContent content) {
        // openReport and openVisit write the same four keys, so both open the medical browse
        // module with the card's extra parameter and source "2".
        SpUtils.getDefault().putString2("moduleName", "PatientCounseling_MedicalBrowse");
        SpUtils.getDefault().putString2("is_water_mark", "1");
        SpUtils.getDefault().putString2("lookReportAndVisitParmas", content.getExtraParam());
        SpUtils.getDefault().putString2("sourceModule", "2");
        // With no current activity the keys are still written but nothing is launched.
        if (BaseApplication.currentActivity != null) {
            BaseApplication.currentActivity.startActivity(
                    new Intent(BaseApplication.currentActivity, ReactNativeActivity.class));
        }
    }


    /**
     * 自备处方  点击
     */
    @Override
    public void openSelfRecipe(SelfRecipeMsgContent content) {
        // Only type "840" opens anything; other types are ignored, and getType() must be non-null
        // because equals is called on it.
        if (content.getType().equals("840")) { //自备处方
            SpUtils.getDefault().putString2("is_water_mark", "1");
            SpUtils.getDefault().putString2("recipeOrderId", content.getRecipeOrderId());
            SpUtils.getDefault().putString2("moduleName", "followPrescription");
            // Launched from the held activity, with currentActivity used only as the Intent's
            // context.
            activity.startActivity(
                    new Intent(BaseApplication.currentActivity, ReactNativeActivity.class));
        }
    }

    /**
     * 问卷回访
     */
    @Override
    public void openSurveyReport(String msgId, SurveyReportMessageContent content) {
        SpUtils.getDefault().putString2("moduleName", "CreatSuveryRecord");
        SpUtils.getDefault().putString2("suveryrecordmessageid", msgId);
        SpUtils.getDefault().putString2("suveryStatus", content.getStatus());
        SpUtils.getDefault().putString2("suvery_orderid", content.getOrderId());
        //0是问卷，1是检查单
        if ("检查单".equals(content.getExamTitle())) {
            SpUtils.getDefault().putString2("isInspect", "1");
        } else {
            SpUtils.getDefault().putString2("isInspect", "0");
        }
        BaseApplication.currentActivity.startActivity(
                new Intent(BaseApplication.currentActivity, ReactNativeActivity.class));
    }

    /**
     * 查看视诊
     */
    @Override
    public void openVisit(VisitMessageContent content) {
        SpUtils.getDefault().putString2("moduleName", "PatientCounseling_MedicalBrowse");
        SpUtils.getDefault().putString2("is_water_mark", "1");
        SpUtils.getDefault().putString2("lookReportAndVisitParmas", content.getExtraParam());
        SpUtils.getDefault().putString2("sourceModule", "2");
        // Same guard as openReport: without a current activity the keys are stored but nothing
        // starts.
        if (BaseApplication.currentActivity != null){
            BaseApplication.currentActivity.startActivity(
                    new Intent(BaseApplication.currentActivity, ReactNativeActivity.class));
        }
    }

    /**
     * 电子病历
     */
    @Override
    public void openWMedical(String id, WMedicalReMsgContent content) {
        SpUtils.getDefault().putString2("is_water_mark", "1");
        SpUtils.getDefault().putString2("moduleName", "CreatMedicineRecord");
        // mrTemplate is overwritten with an empty string on every tap, so no earlier value is left
        // in the store.
        SpUtils.getDefault().putString2("mrTemplate", "");
        // The history message id and the card's status and record id together identify the record
        // for the opened module.
        SpUtils.getDefault().putString2("medicine_record_messageId", id);
        SpUtils.getDefault().putString2("mrStatus", content.getStatus());
        SpUtils.getDefault().putString2("medicalRecordId", content.getMedicalRecordId());
        BaseApplication.currentActivity.startActivity(
                new Intent(BaseApplication.currentActivity, ReactNativeActivity.class));
    }

    /**
     * 处方单点击
     */
    @Override
    public void withdrawMedicine(String id, PrescribeMessageContent content) {
        // Passes the card's recipe order id, along with the card itself, to the activity's
        // withdraw helper.
        BaseConversationActivity.withdrawPrescribe(activity, content.getRecipeOrderId(), content);
    }
}
