/*
 * Closes the add-group dialog held by CommAttractLayout when its cancel view is clicked, leaving
 * any typed name unused.
 */
package com.landatro.doctormrb.ui.main.patient.attracthospital;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final CommAttractLayout layout;

    DialogCancelListener(CommAttractLayout commAttractLayout) {
        layout =commAttractLayout;
    }

    @Override
    public void onClick(View v) {
        layout.groupNameDialog.dismiss();
    }
}
