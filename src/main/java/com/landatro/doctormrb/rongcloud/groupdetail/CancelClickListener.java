/*
 * Closes the activity's confirmDialog and does nothing else, so cancelling sends neither a quit
 * request nor a dismiss request.
 */
package com.landatro.doctormrb.rongcloud.groupdetail;

import android.view.View;

/**
 * 对话框取消点击事件
 */

class CancelClickListener implements View.OnClickListener {
    final GroupDetailActivity activity;

    CancelClickListener(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
    }


}
