/*
 * Click handler for the popup's action item: it records the patient as the layout's selection,
 * asks the presenter to cancel with parameters built for that patient and closes the popup.
 */
package com.landatro.doctormrb.ui.main.patient.collecthospital;

import android.view.View;

import com.landatro.doctormrb.ui.main.patient.inhospital.PatientInfo;

class PopupItemClickListener implements View.OnClickListener {
    final CommCollectLayout layout;
    final PatientInfo patient;

    PopupItemClickListener(CommCollectLayout layout, PatientInfo patient) {
        this.layout = layout;
        this.patient = patient;
    }

    @Override
    public void onClick(View v) {
        layout.selectedPatient = patient;
        layout.presenterPatient.loadInHospitalMessage("1", layout.buildCancelParams(patient));
        // Dismissing the popup also runs its dismiss listener, which clears the row highlight.
        layout.popupWindow.dismiss();
    }
}
