/*
 * Closes its popup when Back or Menu arrives while the popup is showing, and consumes that key.
 * Every other key, and any key while the popup is hidden, returns false so normal handling
 * continues.
 */
package com.landatro.doctormrb.untils;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

final class DismissOnKeyListener implements View.OnKeyListener {
    final PopupWindow popupWindow;

    DismissOnKeyListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
