/*
 * On click, reads the servemodule value from the default SpUtils store and calls a matching pair
 * of activity methods. It then dismisses cancelOrderDialog, whether the action ran, threw
 * UnsupportedEncodingException, or matched no case.
 */
package com.landatro.doctormrb.chat.activity;

import android.view.View;

import com.dorredor.baseframe.utils.SpUtils;

import java.io.UnsupportedEncodingException;

class ServeModuleClickListener implements View.OnClickListener {
    final   ConsultConversationActivity activity;

    ServeModuleClickListener(ConsultConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            String serveModule = SpUtils.getDefault().getString("servemodule");
            // servemodule_consult and servemodule_rapidconsult share one branch through
            // fallthrough. Unknown values skip straight to the dismissal.
            switch (serveModule) {
                case "servemodule_consult":
                case "servemodule_rapidconsult":
                    activity.openServeModule(activity.openAdmissionForm());
                    break;
                case "servemodule_fragmentconsult":
                    activity.cancelFragmentOrder(activity.openPrescribeEdit());
                    break;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        activity.cancelOrderDialog.dismiss();
    }
}
