/*
 * Forwards the toolbar's back-arrow callback to the activity's onBackPressed, so the arrow acts
 * like the system back key.
 */
package com.landatro.mocire.hybird;

import app.ui.toolbar.ToolbarHelper;

class BackPressListener implements ToolbarHelper.OnBackListener {
    final WebviewBridgeActivity activity;

    BackPressListener(WebviewBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        activity.onBackPressed();
    }
}
