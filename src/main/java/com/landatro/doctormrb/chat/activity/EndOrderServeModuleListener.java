/*
 * On the end-order popup's confirm click, reads the stored serve module, starts the matching new
 * consult on the activity, and then closes the dialog.
 */
package com.landatro.doctormrb.chat.activity;

import android.view.View;

import com.dorredor.baseframe.utils.SpUtils;

class EndOrderServeModuleListener implements View.OnClickListener {
    final ConsultConversationActivity activity;

    EndOrderServeModuleListener(ConsultConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String module = SpUtils.getDefault().getString("servemodule");
        // "servemodule" must be non-null, because a switch on a null String throws. An unknown
        // module creates nothing, but the popup still closes.
        switch (module) {
            case "servemodule_consult":
            case "servemodule_rapidconsult":
                // General and rapid consults share one creation path, fed by fetchGroupMemberInfo.
                activity.createNetConsult(activity.fetchGroupMemberInfo());
                break;
            case "servemodule_fragmentconsult":
                // Fragment consults use their own creation path, fed by requestConsultInfo.
                activity.createFragmentConsult(activity.requestConsultInfo());
                break;
            default:

                break;
        }
        activity.endOrderDialog.dismiss();

    }

}
