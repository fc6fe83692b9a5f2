/*
 * Confirm handler for the group panel whose branch depends on layout.loading: when it is false,
 * the adapter's operate DTOs are sent, and when it is true, its checked groups are sent.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital;

import android.view.View;

import com.landatro.doctormrb.ui.main.patient.outhospital.bean.AllGroup;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.OperateGroupDto;
import com.dorredor.baseframe.utils.ToastUtils;

import java.util.List;

class ConfirmGroupClickListener implements View.OnClickListener {
    final CommunoutHosLayout layout;

    ConfirmGroupClickListener(CommunoutHosLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // loading is set to true by AttentionToggleClickListener and to false by
        // MoveGroupClickListener.
        if (!layout.loading) {
            // Scans every checked state; if none is true, or the list is empty, a toast asks for a
            // group and nothing is sent.
            List<Boolean> lists = layout.groupAdapter.getCheckedStates();
            boolean flag = false;
            for (int m = 0; m < lists.size(); m++) {
                if (lists.get(m)) {
                    flag = true;
                }
            }
            if (!flag) {
                ToastUtils.showLong("请选择需要调整的分组");
            } else {
                List<OperateGroupDto> operateDtos = layout.groupAdapter.getOperateDtos();
                // Even with a box checked, an empty DTO list shows the same toast instead of
                // calling loadInHospitalGroups.
                if (operateDtos.size() < 1) {
                    ToastUtils.showLong("请选择需要调整的分组");
                } else {
                    layout.presenterPatient.loadInHospitalGroups(layout.buildOperateGroupParams(operateDtos));
                }
            }
        } else if (layout.loading) {
            List<AllGroup> allGroups = layout.groupAdapter.getCheckedGroups();
            if (allGroups.size() > 0) {
                layout.presenterPatient.loadInHospitalCount(layout.buildPatientGroupParams(allGroups));
            } else {
                ToastUtils.showLong("请选择需要关注的分组");
            }
        }
    }
}
