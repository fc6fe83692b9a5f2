package com.landatro.doctormrb.rongcloud.activity;

import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {

    final ConversationActivity activity;

    DismissDialogClickListener2(ConversationActivity activity) {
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
