/*
 * Runs once, just before the first draw. It stores the measured height of the consult extension
 * area as the expanded height, then hides the area. The expand animation can then grow it to that
 * height.
 */
package com.landatro.doctormrb.chat.activity;

import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawHeightListener implements ViewTreeObserver.OnPreDrawListener {
    final ConsultConversationActivity activity;

    PreDrawHeightListener(ConsultConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        //记录展开区域的测量高度，然后移除监听并隐藏该区域
        activity.expandedHeight = activity.consultExtensionTop.getMeasuredHeight();
        // Removing itself from the decor view's observer makes it run once, so it must have been
        // registered there. Returning true lets the frame draw.
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
        activity.consultExtensionTop.setVisibility(View.GONE);
        return true;
    }
}
