/*
 * Handles a long press on a patient row: it records the row view and position on the layout, tints
 * the row and opens the cancel popup for that patient.
 */
package com.landatro.doctormrb.ui.main.patient.collecthospital;

import android.graphics.Color;
import android.view.View;

class ItemLongClickBridge implements CollectHospitalAdapter.OnItemLongClickListener {
    final CommCollectLayout layout;

    ItemLongClickBridge(CommCollectLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemLongClick(View view, int position) {
        layout.anchorView = view;
        layout.dataFlag = position;
        // PopupDismissListener resets this tint to white when the popup closes, using the
        // anchorView stored above.
        view.setBackgroundColor(Color.parseColor("#e9e9eb"));
        layout.showCancelCollectPopup(layout.patients.get(position));


    }
}
