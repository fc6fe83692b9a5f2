/*
 * Handles the page's "push" action by starting a new WebviewBridgeActivity tagged with web_type
 * "nextNode". The URL travels as the "webUrl" extra, which that new instance's initData reads and
 * loads.
 */
package com.landatro.mocire.hybird;

import android.content.Intent;

class PushUrlRunnable implements Runnable {
    final WebviewBridgeActivity.JsBridge bridge;
    final String url;

    PushUrlRunnable(WebviewBridgeActivity.JsBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        Intent intent = new Intent(bridge.activity.context, WebviewBridgeActivity.class);
        intent.putExtra("web_type", "nextNode");
        intent.putExtra("webUrl", url);
        bridge.activity.context.startActivity(intent);
    }
}
