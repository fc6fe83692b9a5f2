/*
 * When the popup closes, paints the long-pressed row stored in layout.anchorView back to white,
 * undoing ItemSelectHandler's grey highlight; anchorView must already be set by then.
 */
package com.landatro.doctormrb.ui.main.patient.inhospital;

import android.graphics.Color;
import android.widget.PopupWindow;

/**
 * 弹窗关闭时恢复选中条目的背景色
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final CommunLayout layout;

    PopupDismissListener(CommunLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDismiss() {
        layout.anchorView.setBackgroundColor(Color.parseColor("#ffffff"));
    }
}
