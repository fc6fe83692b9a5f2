/*
 * Click handler for the cancel-reason dialog that only dismisses it, without sending any close
 * request for the consult.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {

    final ConversationActivity activity;

    CancelDialogClickListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelReasonDialog.dismiss();
    }
}
