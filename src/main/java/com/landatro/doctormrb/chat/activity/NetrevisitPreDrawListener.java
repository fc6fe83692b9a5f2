/*
 * Runs once after the order-detail panel is measured. Its stored height lets the panel later
 * expand to a known size without measuring again.
 */
package com.landatro.doctormrb.chat.activity;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Measures the order-detail panel once it is laid out, keeps that height as the panel's expand
 * target, then hides the panel.
 */
class NetrevisitPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final NetRevistConversationActivity activity;

    NetrevisitPreDrawListener(NetRevistConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        activity.extensionHeight = activity.netrevisitExtensionTop.getMeasuredHeight();
        // Removed after the first pass, so the height is captured only once and the panel is not
        // hidden again on later draws.
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
        activity.netrevisitExtensionTop.setVisibility(View.GONE);
        // Returning true lets this frame draw.
        return true;
    }
}
