/*
 * Receives search results from the presenter: a fresh list, an appended page, or an error message.
 */
package com.landatro.doctormrb.rongcloud.searchpatient;

import com.landatro.doctormrb.rongcloud.searchpatient.bean.PatVisitVo;

import java.util.List;

public  interface PatientListView {

    void showMessage(String message);

    void showPatients(List<PatVisitVo> postCardBeans);

    void appendPatients(List<PatVisitVo> patientList);
}
