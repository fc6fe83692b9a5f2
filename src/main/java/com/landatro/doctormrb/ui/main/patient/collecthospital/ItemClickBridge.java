/*
 * Passes a patient-row click from CollectHospitalAdapter to CommCollectLayout, which opens the
 * patient at the reported position.
 */
package com.landatro.doctormrb.ui.main.patient.collecthospital;

import android.view.View;

class ItemClickBridge implements CollectHospitalAdapter.OnItemClickListener {
    final CommCollectLayout layout;

    ItemClickBridge(CommCollectLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(View view, int position) {
        layout.openPatientDetail(position);


    }


}
