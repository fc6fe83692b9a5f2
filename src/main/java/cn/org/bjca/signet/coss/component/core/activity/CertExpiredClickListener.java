/*
 * Click handler for a dialog button, keyed by the action code it was built with. It always
 * dismisses the dialog first. For 2029 it records 0x81400006 with the expired-certificate message
 * and sends 2110; for 2030 it sets actionType to CERT_NOT_UPDATE and sends 2117. Any other action
 * only dismisses the dialog.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.view.View;

import cn.org.bjca.signet.coss.component.core.data.CossDataHolder;
import cn.org.bjca.signet.coss.component.core.utils.DialogUtils;
import cn.org.bjca.signet.coss.component.core.utils.MessageDispatcher;

class CertExpiredClickListener implements View.OnClickListener {
    final SignetCossApiActivity activity;
    final int action;

    CertExpiredClickListener(SignetCossApiActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismiss();
        if(this.action == 2029) {
            CossDataHolder.resultMap.put("ERR_CODE", "0x81400006");
            CossDataHolder.resultMap.put("ERR_MSG", "证书已过期，请更新证书");
            MessageDispatcher.send(2110, null, this.activity.dispatchHandler);
        }
        if (this.action == 2030) {
            this.activity.actionType = "CERT_NOT_UPDATE";
            MessageDispatcher.send(2117, null, this.activity.dispatchHandler);
        }
    }
}
