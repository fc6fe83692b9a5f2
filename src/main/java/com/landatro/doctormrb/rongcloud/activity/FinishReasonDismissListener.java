/*
 * Click listener for the dismiss control of ConversationActivity's finish-reason dialog.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.view.View;

class FinishReasonDismissListener implements View.OnClickListener {

    /**
     * The activity is held so its finishReasonDialog field is read at click time.
     */
    final ConversationActivity activity;

    FinishReasonDismissListener(ConversationActivity activity) {
        this.activity = activity;
    }

    /**
     * Only closes the finish-reason dialog and changes no other state.
     */
    @Override
    public void onClick(View v) {
        activity.finishReasonDialog.dismiss();
    }
}
