package com.landatro.doctormrb.chat.activity;

import android.view.View;

/**
 * This class represents a click listener for dismissing a popup window in the ConsultConversationActivity.
 */
class DismissClickListener2 implements View.OnClickListener {
    final ConsultConversationActivity activity;

    /**
     * Constructor for DismissClickListener2.
     *
     * @param activity The ConsultConversationActivity instance.
     */
    DismissClickListener2(ConsultConversationActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses the end-order dialog when clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // endOrderDialog must already exist when this fires. Unlike ServeModuleClickListener2, it
        // creates no consult.
        activity.endOrderDialog.dismiss();
    }
}
