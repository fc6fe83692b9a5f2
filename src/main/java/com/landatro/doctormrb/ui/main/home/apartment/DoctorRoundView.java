/*
 * Callbacks that the presenter's subscribers invoke on the main thread to show results or errors
 * on the doctor-round screen.
 */
package com.landatro.doctormrb.ui.main.home.apartment;

import com.landatro.doctormrb.ui.main.patient.bean.DeptCode;
import com.landatro.doctormrb.ui.main.patient.bean.WardCode;
import com.landatro.doctormrb.ui.main.patient.inhospital.PatientInfo;

import java.util.List;

public interface DoctorRoundView {

    void showLoadError();

    void showErrorMessage(String errorMessage);

    /**
     * pages is the page count read from the JhMessage response.
     */
    void showPatientList(List<PatientInfo> patientList,int pages);

    void showDeptCodes(List<DeptCode> deptCodes, String refreshType);

    void showWardCodes(List<WardCode> wardCodes,String refreshType);

    void showPatientListByState(List<PatientInfo> patientList,int pages);
}
