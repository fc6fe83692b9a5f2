/*
 * Click handler that only closes the activity's end-order dialog. The dialog is owned by
 * ConsultConversationActivity and read on each click.
 */
package com.landatro.doctormrb.chat.activity;

import android.view.View;

/**
 * This class represents a click listener for dismissing a popup window in the ConsultConversationActivity.
 */
class EndOrderDismissListener implements View.OnClickListener {
    /**
     * Read at click time, so the listener sees whichever dialog instance the activity holds then.
     */
    final ConsultConversationActivity activity;

    /**
     * Constructor for EndOrderDismissListener.
     *
     * @param activity The ConsultConversationActivity instance.
     */
    EndOrderDismissListener(ConsultConversationActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses the end-order dialog when clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // endOrderDialog must already exist when this fires. Unlike EndOrderServeModuleListener, it
        // creates no consult.
        activity.endOrderDialog.dismiss();
    }
}
