/*
 * Handles the add-group dialog's confirm click: validates the typed name, then asks the presenter
 * to create the group and closes the dialog.
 */
package com.landatro.doctormrb.ui.main.patient.attracthospital;

import android.text.TextUtils;
import android.view.View;

import com.landatro.doctormrb.untils.DateUtils;
import com.dorredor.baseframe.utils.ToastUtils;

class DialogConfirmListener implements View.OnClickListener {
    final CommAttractLayout layout;

    DialogConfirmListener(CommAttractLayout commAttractLayout) {
        layout =commAttractLayout;
    }

    @Override
    public void onClick(View v) {
        // Trimmed before the checks, so input made only of spaces counts as empty.
        layout.groupName = layout.groupNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(layout.groupName)) {
            ToastUtils.showLong("请输入分组名称" + layout.groupNameInput.getText());
            // Returning here keeps the dialog open so the name can be corrected.
            return;
        }
        boolean hasEmoji = DateUtils.containsEmoji(layout.groupName);
        if (hasEmoji) {
            ToastUtils.showLong("禁止输入表情符");
            return;
        }
        layout.presenterPatient.loadGroupDetail(layout.buildAddGroupParams(layout.groupName));
        layout.groupNameDialog.dismiss();

    }
}
