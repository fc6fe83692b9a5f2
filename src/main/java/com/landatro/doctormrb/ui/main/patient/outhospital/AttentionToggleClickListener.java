/*
 * Popup click handler that branches on the chosen patient's attention flag, sends one presenter
 * request, then dismisses layout.popupWindow.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital;

import android.view.View;

import com.landatro.doctormrb.ui.main.patient.outhospital.bean.Content;
import com.dorredor.baseframe.utils.ToastUtils;

class AttentionToggleClickListener implements View.OnClickListener {
    final CommunoutHosLayout layout;
    final Content content;

    AttentionToggleClickListener(CommunoutHosLayout layout, Content content) {
        this.layout = layout;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // Flag "1" sends params built from the pid; a flag that is neither "1" nor "0" does
        // nothing and leaves the popup open.
        if (content.getAttentionFlag().equals("1")) { //取消关注
            ToastUtils.showLong("取消关注");
            layout.presenterPatient.loadGroupPage(layout.buildPatientParams(content.getPid()));
            layout.popupWindow.dismiss();
        } else if (content.getAttentionFlag().equals("0")) {
            ToastUtils.showLong("关注");
            // Setting loading to true here makes ConfirmGroupClickListener take its checked-groups
            // branch later.
            layout.loading = true;
            layout.presenterPatient.loadOutHospitalGroups(layout.buildAddToGroupParams(content));
            layout.popupWindow.dismiss();
        }

    }
}
