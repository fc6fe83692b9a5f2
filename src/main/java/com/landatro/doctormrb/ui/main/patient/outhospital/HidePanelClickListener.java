/*
 * Click handler that hides layout.popupLayout with GONE, so the panel takes no space until
 * AddGroupClickListener shows it again.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital;

import android.view.View;

class HidePanelClickListener implements View.OnClickListener {
    final CommunoutHosLayout layout;

    HidePanelClickListener(CommunoutHosLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.popupLayout.setVisibility(View.GONE);
    }
}
