/*
 * Listener that dismisses the wrapped popup and consumes the event on ACTION_OUTSIDE. It returns
 * false for every other action, so touches inside the content are left to the normal handling.
 */
package com.landatro.doctormrb.untils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the popup when a touch lands outside its content.
 */
class PopupTouchListener implements View.OnTouchListener {

    final PopupWindow pop;

    PopupTouchListener(PopupWindow pop) {
        this.pop = pop;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            pop.dismiss();
            return true;
        }
        return false;
    }
}
