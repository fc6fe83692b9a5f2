/*
 * Closes the activity's tip dialog on click; it does not check whether the dialog is showing.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
        final ConversationActivity activity;

        DismissDialogClickListener(ConversationActivity conversationActivity) {
            this.activity = conversationActivity;
        }

        @Override
        public void onClick(View v) {
            this.activity.tipDialog.dismiss();
        }
    }
