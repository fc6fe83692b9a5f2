/*
 * Click handler that dismisses layout.dialog; the layout must have created that dialog before the
 * click arrives.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
    final CommunoutHosLayout layout;

    DismissPopupClickListener(CommunoutHosLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.dialog.dismiss();
    }
}
