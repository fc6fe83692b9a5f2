/*
 * Click handler that shows a long toast and makes the layout's popupLayout panel visible;
 * HidePanelClickListener sets the same panel back to GONE.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital;

import android.view.View;

import com.dorredor.baseframe.utils.ToastUtils;

class AddGroupClickListener implements View.OnClickListener {
    final CommunoutHosLayout layout;

    AddGroupClickListener(CommunoutHosLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        ToastUtils.showLong("添加分组");
        layout.popupLayout.setVisibility(View.VISIBLE);
    }
}
