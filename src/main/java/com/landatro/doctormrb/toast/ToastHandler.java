/*
 * Handler that turns the delayed message with what 20, posted by HeaderToast.show, into a
 * slide-out of that toast.
 */
package com.landatro.doctormrb.toast;

import android.os.Handler;
import android.os.Message;

class ToastHandler extends Handler {
    final HeaderToast toast;

    ToastHandler(HeaderToast headerToast) {
        this.toast = headerToast;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 20) {
            toast.slideOut();
        }
    }
}
