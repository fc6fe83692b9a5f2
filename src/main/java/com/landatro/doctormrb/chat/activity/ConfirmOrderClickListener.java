/*
 * Handles the confirm button of the activity's reason dialog: it posts an order update built from
 * fetchGroupMemberInfo, then closes that dialog.
 */
package com.landatro.doctormrb.chat.activity;

import android.view.View;

class ConfirmOrderClickListener implements View.OnClickListener {
    final NetRevistConversationActivity activity;

    ConfirmOrderClickListener(NetRevistConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The member info is fetched at click time, so the update carries whatever the activity
        // holds at that moment.
        activity.postOrderUpdate(activity.fetchGroupMemberInfo());
        activity.reasonDialog.dismiss();
    }
}
