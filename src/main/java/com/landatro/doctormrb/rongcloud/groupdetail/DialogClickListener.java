/*
 * Confirm-button handler whose action code picks which group request the activity's presenter
 * starts before the dialog closes.
 */
package com.landatro.doctormrb.rongcloud.groupdetail;

import android.view.View;

/**
 * 对话框点击事件
 */

class DialogClickListener implements View.OnClickListener {
    final GroupDetailActivity activity;
    final int action;

    DialogClickListener(GroupDetailActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Action 1 starts a quit request and action 2 starts a dismiss request; any other code
        // sends nothing. Either way the dialog is dismissed right away, while the request is still
        // in progress.
        switch (action) {
            case 1:
                activity.presenter.quitGroup(activity.buildCreateGroupParams());
                break;
            case 2:
                activity.presenter.dismissGroup(activity.buildGroupUserParams());
                break;
            default:
                break;
        }
        activity.confirmDialog.dismiss();

    }

}
