/*
 * Confirm handler for the cancel-reason dialog. It picks which close request to send from the
 * stored service-module preference and then dismisses the dialog.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.view.View;

import com.dorredor.baseframe.utils.SpUtils;

import java.io.UnsupportedEncodingException;

class ServiceModuleClickListener implements View.OnClickListener {

    final ConversationActivity activity;

    ServiceModuleClickListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The standard and rapid consult modules share one request shape, and the fragment
            // module uses the typed variant. Any other value sends nothing.
            switch (SpUtils.getDefault().getString("servemodule")) {

                case "servemodule_consult":
                case "servemodule_rapidconsult":
                    activity.submitConsultClose(activity.buildCancelConsultParams());
                    break;

                case "servemodule_fragmentconsult":
                    activity.submitConsultCloseWithType(activity.buildCancelConsultWithType());
                    break;

            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This runs after every outcome, including the caught exception, so the dialog always
        // closes.
        activity.cancelReasonDialog.dismiss();
    }
}
