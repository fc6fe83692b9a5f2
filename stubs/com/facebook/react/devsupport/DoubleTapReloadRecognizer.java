/*
 * Stand-in for React Native (com.facebook.react.devsupport): tells a double press of R (outside a
 * text field, within 200 ms) that asks for a JS reload.
 */
package com.facebook.react.devsupport;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class DoubleTapReloadRecognizer {

    private static final long DOUBLE_TAP_DELAY = 200;
    private boolean mDoRefresh = false;

    public boolean didDoubleTapR(int keyCode, View view) {
        if (keyCode == KeyEvent.KEYCODE_R && !(view instanceof EditText)) {
            if (mDoRefresh) {
                mDoRefresh = false;
                return true;
            }
            mDoRefresh = true;
            new Handler(Looper.getMainLooper()).postDelayed(() -> mDoRefresh = false, DOUBLE_TAP_DELAY);
        }
        return false;
    }
}
