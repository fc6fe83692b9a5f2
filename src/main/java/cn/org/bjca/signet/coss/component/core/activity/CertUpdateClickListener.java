/*
 * Click handler for a dialog button that dismisses the dialog and then acts on its action code.
 * For 2029 it sends 2031, the code CossMessageHandler maps to openCamera; for 2030 it sets
 * actionType to CERT_UPDATE before sending 2117. Case 2020 in CossMessageHandler later checks that
 * CERT_UPDATE value.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.view.View;

import cn.org.bjca.signet.coss.component.core.utils.DialogUtils;
import cn.org.bjca.signet.coss.component.core.utils.MessageDispatcher;

class CertUpdateClickListener implements View.OnClickListener {
    final SignetCossApiActivity activity;
    final int action;

    CertUpdateClickListener(SignetCossApiActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismiss();
        if(this.action == 2029) {
            MessageDispatcher.send(2031, null, this.activity.dispatchHandler);
        }
        if (this.action == 2030) {
            this.activity.actionType = "CERT_UPDATE";
            MessageDispatcher.send(2117, null, this.activity.dispatchHandler);
        }
    }
}
