/*
 * Routes each entry of the chat input's expandable "more" panel to an action on the owning
 * conversation activity. The four prescription entries first reload the activity's consult from
 * the CacheManager net-revisit cache. They then set medicineChestFlag and call openPrescription,
 * so openPrescription works from both values as shared state on the activity. The other entries
 * open common phrases, a hospital application, inspection forms or the medical record, or they
 * start a React Native screen after storing preferences through SpUtils.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Intent;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.tencent.qcloud.tim.uikit.iminterface.BottomMoreExpansionClick;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

class BottomMoreClickHandler implements BottomMoreExpansionClick {
    /**
     * The activity whose fields and methods every callback here reads or writes; it is held for
     * the handler's whole lifetime.
     */
    final BaseConversationActivity activity;

    BottomMoreClickHandler(BaseConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startChronic() {
        // 开启慢病处方
        activity.consult = CacheManager.getInstance().getNetRevisit();
        // Only a consult whose flag equals "1" gets a chronic prescription order request, built
        // from the cached order id and hospital number; any other value shows a refusal toast
        // instead.
        if (activity.consult.getSpecailSlowFlag().equals("1")) {
            activity.requestFurthConsultOrder(activity.consult.getFurthConsultOrderId(), activity.consult.getHospitalNo(), "0", "", null);
        } else {
            ToastUtils.showLongMessage("该患者不可开立慢病处方");
        }
    }

    @Override
    public void startPrescribe() {
        // 开处方
        activity.consult = CacheManager.getInstance().getNetRevisit();
        // The flag must be set before openPrescription runs, because that method works from it.
        // The values used here are "1" for this entry, "0" for Chinese medicine, "2" for online
        // and "3" for herbal.
        activity.medicineChestFlag = "1";
        activity.openPrescription();
    }

    @Override
    public void startOffen() {
        // 启动常用语界面
        activity.openCommonLanguage();
    }

    @Override
    public void startCnPrescribe() {
        // 中药处方
        activity.consult = CacheManager.getInstance().getNetRevisit();
        activity.medicineChestFlag = "0";
        activity.openPrescription();
    }

    @Override
    public void startOnlinePrescribe() {
        // 在线处方
        activity.consult = CacheManager.getInstance().getNetRevisit();
        activity.medicineChestFlag = "2";
        activity.openPrescription();
    }

    @Override
    public void startApplyHospitalization() {
        // 申请住院
        activity.prepareHospitalApply();
    }

    @Override
    public void startExamine() {
        // 修改检验单
        activity.createInspection("编辑检验单");
        // The string argument tells the two form kinds apart: "0" goes with the lab-test form
        // title here, and "1" goes with the examination form title in startCensor.
        activity.requestInspectionData("0");
    }

    @Override
    public void startCensor() {
        // 修改检查单
        activity.createInspection("编辑检查单");
        activity.requestInspectionData("1");
    }

    @Override
    public void startWMedical() {
        activity.openMedicalRecord();
    }

    @Override
    public void startPatientDiagnosis(String s) {
        activity.onReceiveYs(s);
    }

    @Override
    public void startRisReserve() {
        //  Open RIS booking examination
        SpUtils.getDefault().putString2("is_water_mark", "1");
        // Both preference values are stored before the Intent is fired, so they already hold when
        // ReactNativeActivity starts.
        SpUtils.getDefault().putString2("moduleName", "CheckAppointment");
        activity.startActivity(new Intent(activity, ReactNativeActivity.class));
    }

    @Override
    public void startCnherbalMedicine() {
        // 中草药处方
        activity.consult = CacheManager.getInstance().getNetRevisit();
        activity.medicineChestFlag = "3";
        activity.openPrescription();
    }
}
