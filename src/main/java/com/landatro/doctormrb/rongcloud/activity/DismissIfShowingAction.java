/*
 * Closes the activity's tip dialog when run as an Rx action, guarding against a dialog that was
 * never created or is already hidden.
 */
package com.landatro.doctormrb.rongcloud.activity;

import io.reactivex.functions.Action;

class DismissIfShowingAction implements Action {
        final ConversationActivity activity;

        DismissIfShowingAction(ConversationActivity conversationActivity) {
            this.activity = conversationActivity;
        }

        @Override
        public void run() throws Exception {
            // Both checks are needed: tipDialog may be null, and dismissing only when showing
            // avoids a second dismiss.
            if (this.activity.tipDialog != null && this.activity.tipDialog.isShowing()) {
                this.activity.tipDialog.dismiss();
            }
        }
    }
