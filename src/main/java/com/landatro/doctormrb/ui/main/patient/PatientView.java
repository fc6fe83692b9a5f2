/*
 * Callback surface the patient presenter's observers drive with results. Error text, empty and
 * no-data states, paged lists, code lists and progress or refresh completion are all pushed in
 * from outside.
 */
package com.landatro.doctormrb.ui.main.patient;

import com.landatro.doctormrb.ui.main.patient.bean.DeptCode;
import com.landatro.doctormrb.ui.main.patient.bean.WardCode;
import com.landatro.doctormrb.ui.main.patient.inhospital.JhMessage;
import com.landatro.doctormrb.ui.main.patient.inhospital.PatientInfo;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.AllGroup;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.Content;

import java.util.List;

public interface PatientView{

    /**
     * Receives the server error message when a response carries a session, ticket or login error.
     */
    void showError(String message);

    /**
     * The department and ward code observers call this on failed responses and on stream errors.
     */
    void showNoData();

    void showEmpty();

    void hideEmpty();

    void clearList();

    void showContents(List<Content> datas, int page);

    void showMoreContents(List<Content> datas, int page);

    void showGroup(AllGroup group);

    void showGroupDetail(AllGroup group);

    void showJhMessageDetail(JhMessage group);

    /**
     * The code is whatever string the presenter passed to loadDeptCodes, returned unchanged.
     */
    void showDeptCodes(List<DeptCode> datas, String deptCode);

    /**
     * Gets the code passed to loadWardCodes through WardCodeSubscriber.
     */
    void showWardCodes(List<WardCode> datas, String wardCode);

    void showGroupList(List<AllGroup> groups);

    void showOutHospitalGroups(List<AllGroup> groups);

    void showInHospitalPatients(List<PatientInfo> patients, int page);

    void showMorePatients(List<PatientInfo> patients, int page);

    void showInHospitalMessage(JhMessage jhMessage);

    /**
     * GroupDetailSubscriber calls this when its stream fails.
     */
    void hideProgress();

    void showTip(String message);

    void onLoadComplete();

    void showTipMessage(String busSn);

    void finishRefresh();

    void showPatientCount();

    void resetSearch();

}
