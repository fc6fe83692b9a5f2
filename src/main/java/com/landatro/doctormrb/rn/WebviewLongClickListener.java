/*
 * Long-click listener that returns true for every press, so a WebView using it consumes every long
 * press.
 */
package com.landatro.doctormrb.rn;

import android.view.View;

class WebviewLongClickListener implements View.OnLongClickListener {

    final ReactWebview webview;

    WebviewLongClickListener(ReactWebview webview) {
        this.webview = webview;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
