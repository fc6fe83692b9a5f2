/*
 * Closes OrderCancelPopup on the first touch down that reaches its content view, while leaving the
 * event for any other handler.
 */
package com.landatro.doctormrb.services.netrevisit.popup;

import android.view.MotionEvent;
import android.view.View;

/**
 * A press that reaches the full-screen content view closes the popup. Returning false leaves the
 * event unconsumed.
 */
class OrderCancelTouchListener implements View.OnTouchListener {

    final OrderCancelPopup popup;

    OrderCancelTouchListener(OrderCancelPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Move and up events are ignored, so dismiss runs at most once per gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            popup.dismiss();
        }
        return false;
    }
}
