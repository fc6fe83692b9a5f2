/*
 * Positive-button handler for a CommonAlertDialog. It dismisses the dialog first, then forwards
 * the click to the builder's positiveListener as BUTTON_POSITIVE if one was set. The listener
 * therefore always runs against a dialog that is already closed.
 */
package com.landatro.doctormrb.view;

import android.content.DialogInterface;
import android.view.View;

class AlertPositiveClickListener implements View.OnClickListener {
    final CommonAlertDialog.Builder builder;
    final CommonAlertDialog dialog;

    AlertPositiveClickListener(CommonAlertDialog.Builder builder, CommonAlertDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (builder.positiveListener != null) {
            builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
