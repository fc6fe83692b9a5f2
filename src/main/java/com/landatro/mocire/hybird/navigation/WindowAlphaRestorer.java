/*
 * Sets the popup's activity window back to full opacity, reaching the activity through the
 * listener's owner; PopupDismissListener posts it to the UI thread.
 */
package com.landatro.mocire.hybird.navigation;

import android.view.WindowManager;

/**
 * @Description: 恢复透明度恢复成原生
 */
class WindowAlphaRestorer implements Runnable {
    final PopupDismissListener dismissListener;

    WindowAlphaRestorer(PopupDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void run() {
        WindowManager.LayoutParams lp = dismissListener.owner.activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        dismissListener.owner.activity.getWindow().setAttributes(lp);
    }
}
