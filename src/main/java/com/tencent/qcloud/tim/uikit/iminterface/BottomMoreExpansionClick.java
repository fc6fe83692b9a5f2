package com.tencent.qcloud.tim.uikit.iminterface;

/**
 * One callback per action in the bottom "more" panel; the implementer starts the matching flow for
 * each.
 */
public interface BottomMoreExpansionClick {
    void startCensor();//问诊审核
    void startPrescribe();//慢病处方
    void startExamine();//远程补方
    void startRisReserve();//医技预约
    void startOffen();//复诊
    void startChronic();//开具慢病单
    void startWMedical();//开立西成药处方
    void startApplyHospitalization();//医嘱申请
    void startOnlinePrescribe();//网上办业务
    void startPatientDiagnosis(String check);//患者check
    void startCnPrescribe();//中成药
    void startCnherbalMedicine();//中草药
}
