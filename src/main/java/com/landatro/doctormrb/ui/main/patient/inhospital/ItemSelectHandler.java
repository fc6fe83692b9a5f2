/*
 * Handles a long press on a patient row. It applies the same access rule as a tap: confidential
 * patients only for their super, request or parent doctor. When access passes, it remembers the
 * pressed row and its position in the layout, tints the row grey and opens the popup menu for that
 * patient. PopupDismissListener later reverses the tint.
 */
package com.landatro.doctormrb.ui.main.patient.inhospital;

import android.graphics.Color;
import android.view.View;

import com.landatro.doctormrb.ui.main.patient.inhospital.adapter.PatientInfoAdapter;
import com.dorredor.baseframe.utils.ToastUtils;

/**
 * 病人列表长按：选中条目并弹出菜单，保密病人仅限相关医生
 */
class ItemSelectHandler implements PatientInfoAdapter.OnItemLongClickListener {
    final CommunLayout layout;

    ItemSelectHandler(CommunLayout layout) {
        this.layout = layout;
    }
    @Override
    public void onItemLongClick(View itemView, int position) {
        // Only "1" and "0" are handled; a patient with any other value ignores the long press
        // entirely, with no toast and no menu.
        if (layout.patients.get(position).getIsConfidential().equals("1")) {
            if (!layout.loginInfo.getEmrAccountInfo().getEmrUserId().equals(layout.patients.get(position).getSuperDoctorId()) &&
                    !layout.loginInfo.getEmrAccountInfo().getEmrUserId().equals(layout.patients.get(position).getRequestDoctorId()) &&
                    !layout.loginInfo.getEmrAccountInfo().getEmrUserId().equals(layout.patients.get(position).getParentDoctorId())) {
                ToastUtils.showLong("该患者是保密病人，您暂时没有权限查看患者信息");
            } else {
                // 保密病人        1:保密病人 0:非保密病人
                layout.anchorView = itemView;
                // anchorView and selectedIndex are stored before the menu is shown, because
                // PopupDismissListener repaints anchorView when the menu closes, undoing the grey
                // set below.
                layout.selectedIndex = position;
                itemView.setBackgroundColor(Color.parseColor("#e9e9eb"));
                layout.showPopupMenu(layout.patients.get(position));
            }
        } else if (layout.patients.get(position).getIsConfidential().equals("0")) {
            // 非保密病人       1:保密病人 0:非保密病人
            layout.anchorView = itemView;
            layout.selectedIndex = position;
            itemView.setBackgroundColor(Color.parseColor("#e9e9eb"));
            layout.showPopupMenu(layout.patients.get(position));
        }
    }
}
