/*
 * Whenever the picture popup is dismissed, runs WindowAlphaRestorer on the owning activity's UI
 * thread, undoing the dimming applied when the popup was shown.
 */
package com.landatro.mocire.hybird.navigation;

import android.widget.PopupWindow;

/**
 * @Description: 监听popup关闭事件
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final PicturePopup owner;

    PopupDismissListener(PicturePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.activity.runOnUiThread(new WindowAlphaRestorer(this));
    }
}
