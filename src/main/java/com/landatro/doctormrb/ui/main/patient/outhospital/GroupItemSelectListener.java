/*
 * Long-press handler for patient rows that stores the view, its position and the matching contents
 * entry on the layout, greys the row and opens the operation popup.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital;

import android.graphics.Color;
import android.view.View;

import com.landatro.doctormrb.ui.main.patient.outhospital.adapter.ContentAdapter;

class GroupItemSelectListener implements ContentAdapter.OnItemLongClickListener {
    final CommunoutHosLayout layout;

    GroupItemSelectListener(CommunoutHosLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemLongClick(View v, int position) {
        // PopupDismissListener later reads anchorView to restore the white background.
        layout.anchorView = v;
        layout.position = position;
        layout.patient = layout.contents.get(position);
        v.setBackgroundColor(Color.parseColor("#e9e9eb"));
        layout.showOperatePopup(layout.patient);
    }
}
