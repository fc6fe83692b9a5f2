/*
 * Closes HistoryConsultActivity when the back area wired in its initView is clicked.
 */
package com.landatro.doctormrb.chat.activity.consultation.history;

import android.view.View;

class BackClickListener implements View.OnClickListener{

    final HistoryConsultActivity activity;

    BackClickListener(HistoryConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
