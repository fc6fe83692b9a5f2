/*
 * Click handler for the finish-reason dialog. It chooses which submission to send from the
 * servemodule value stored in SpUtils, then closes the dialog.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.view.View;

import com.dorredor.baseframe.utils.SpUtils;

class ConsultActionClickListener implements View.OnClickListener {
    final ConversationActivity activity;

    ConsultActionClickListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Consult and rapid consult share one submission, and the fragment consult module sends an
        // order update instead. Any other value submits nothing, yet the dialog is still
        // dismissed.
        switch (SpUtils.getDefault().getString("servemodule")) {
            case "servemodule_consult":
            case "servemodule_rapidconsult":
                activity.submitConsultComplete(activity.buildConsultBillParams());
                break;
            case "servemodule_fragmentconsult":
                activity.submitOrderUpdate(activity.buildHospitalConsultParams());
                break;
        }
        activity.finishReasonDialog.dismiss();
    }
}
