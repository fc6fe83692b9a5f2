package com.landatro.doctormrb.rongcloud.activity;

import android.view.View;
import android.view.ViewTreeObserver;

class ExtensionMeasureListener implements ViewTreeObserver.OnPreDrawListener {
    final ConversationActivity activity;

    ExtensionMeasureListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // The height is read before the first draw, while the view is still laid out. The measured
        // pixel height becomes extensionHeight.
        activity.extensionHeight = activity.consultExtensionTop.getMeasuredHeight();
        // Removed at once so the measurement runs only on the first pre-draw.
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
        activity.consultExtensionTop.setVisibility(View.GONE);
        // Returning true lets this frame draw.
        return true;
    }
}
