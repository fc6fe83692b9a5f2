/*
 * Receives the location map from the locate request started in requestLocation and passes it to
 * sendMapToJs, which answers the page on the UI thread.
 */
package com.landatro.mocire.hybird;

import java.util.Map;

import app.location.LocationHelper;

class InitLocationCallback implements LocationHelper.MapCallback {
    final WebviewBridgeActivity activity;

    InitLocationCallback(WebviewBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocation(Map<String, String> map) {
        activity.sendMapToJs(map);
    }
}
