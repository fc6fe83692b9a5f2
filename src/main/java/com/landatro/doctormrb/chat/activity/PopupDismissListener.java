/*
 * Click handler that closes the net-revisit activity's reason dialog without posting anything.
 */
package com.landatro.doctormrb.chat.activity;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
    final NetRevistConversationActivity activity;

    PopupDismissListener(NetRevistConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reasonDialog.dismiss();
    }
}
