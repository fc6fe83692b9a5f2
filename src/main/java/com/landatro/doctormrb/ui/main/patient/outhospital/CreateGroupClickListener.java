/*
 * Trims the text in groupNameEdit, stores it in layout.groupNameText, and requests
 * loadGroupSummary with params built from it.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital;

import android.text.TextUtils;
import android.view.View;

import com.dorredor.baseframe.utils.ToastUtils;

class CreateGroupClickListener implements View.OnClickListener {
    final CommunoutHosLayout layout;

    CreateGroupClickListener(CommunoutHosLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.groupNameText = layout.groupNameEdit.getText().toString().trim();
        // A blank or whitespace-only name becomes empty after trim, so only a toast is shown.
        if (TextUtils.isEmpty(layout.groupNameText)) {
            ToastUtils.showLong("请输入分组名称");
        } else {
            layout.presenterPatient.loadGroupSummary(layout.buildCreateGroupParams(layout.groupNameText));
        }
    }
}
