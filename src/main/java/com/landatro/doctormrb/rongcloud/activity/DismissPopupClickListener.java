/*
 * Closes the activity's cancel dialog when the bound view is clicked, without submitting anything.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
        final ConversationActivity activity;

        DismissPopupClickListener(ConversationActivity conversationActivity) {
            this.activity = conversationActivity;
        }

        @Override
        public void onClick(View v) {
            this.activity.cancelDialog.dismiss();
        }
    }
