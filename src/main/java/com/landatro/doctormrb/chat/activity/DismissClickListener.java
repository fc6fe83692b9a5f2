/*
 * Click handler that only dismisses the activity's cancelOrderDialog.
 */
package com.landatro.doctormrb.chat.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final   ConsultConversationActivity activity;

    DismissClickListener(ConsultConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelOrderDialog.dismiss();
    }
}
