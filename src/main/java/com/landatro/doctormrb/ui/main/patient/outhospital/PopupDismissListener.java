/*
 * When the operation popup closes, sets the row stored in layout.anchorView back to white, undoing
 * the grey set on long press.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital;

import android.graphics.Color;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final CommunoutHosLayout layout;

    PopupDismissListener(CommunoutHosLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDismiss() {
        layout.anchorView.setBackgroundColor(Color.parseColor("#ffffff"));
    }
}
