/*
 * Click handler that closes the net-revisit activity's special-slow dialog and does nothing else.
 */
package com.landatro.doctormrb.chat.activity;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final NetRevistConversationActivity activity;

    DialogDismissListener(NetRevistConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.specialSlowDialog.dismiss();
    }
}
