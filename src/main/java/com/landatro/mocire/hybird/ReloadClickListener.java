/*
 * Retries after the native HTTP error screen is shown: it hides the error layout, shows the
 * WebView again and reruns initData, which reloads the intent's webUrl.
 */
package com.landatro.mocire.hybird;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final WebviewBridgeActivity activity;

    ReloadClickListener(WebviewBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.errorLayout.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
        activity.initData();
    }
}
