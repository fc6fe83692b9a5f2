/*
 * Restores the long-pressed row's background to white when the cancel popup closes, undoing the
 * tint ItemLongClickBridge applied; anchorView must already be set.
 */
package com.landatro.doctormrb.ui.main.patient.collecthospital;

import android.graphics.Color;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final CommCollectLayout layout;

    PopupDismissListener(CommCollectLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDismiss() {
        layout.anchorView.setBackgroundColor(Color.parseColor("#ffffff"));
    }
}
