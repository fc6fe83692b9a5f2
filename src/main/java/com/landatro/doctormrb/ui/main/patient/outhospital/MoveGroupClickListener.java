/*
 * Move-to-group popup handler that clears layout.loading, requests loadGroupList with params built
 * from the patient, then dismisses the popup.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital;

import android.view.View;

import com.landatro.doctormrb.ui.main.patient.outhospital.bean.Content;

class MoveGroupClickListener implements View.OnClickListener {
    final CommunoutHosLayout layout;
    final Content content;

    MoveGroupClickListener(CommunoutHosLayout layout, Content content) {
        this.layout = layout;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // With loading false, a later confirm in ConfirmGroupClickListener takes its operate-DTO
        // branch.
        layout.loading = false;
        layout.presenterPatient.loadGroupList(layout.buildAddToGroupParams(content));
        layout.popupWindow.dismiss();
    }
}
