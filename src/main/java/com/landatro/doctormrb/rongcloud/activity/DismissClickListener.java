/*
 * Click handler that does nothing but close the activity's refuseDialog.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ConversationActivity activity;

    DismissClickListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refuseDialog.dismiss();
    }
}
