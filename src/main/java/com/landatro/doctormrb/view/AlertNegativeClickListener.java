/*
 * Handles a click on a CommonAlertDialog's negative button. It dismisses the dialog first, then
 * forwards the click to the builder's negative listener when one is set. The listener is read from
 * the builder at click time.
 */
package com.landatro.doctormrb.view;

import android.content.DialogInterface;
import android.view.View;

class AlertNegativeClickListener implements View.OnClickListener {
    final CommonAlertDialog.Builder builder;
    final CommonAlertDialog dialog;

    AlertNegativeClickListener(CommonAlertDialog.Builder builder, CommonAlertDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (builder.negativeListener != null) {
            builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
