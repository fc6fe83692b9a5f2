/*
 * Receives the location obtained after the user grants permission in onRequestPermissionsResult
 * and passes it to the page through sendMapToJs, like InitLocationCallback.
 */
package com.landatro.mocire.hybird;

import java.util.Map;

import app.location.LocationHelper;

class PermissionLocationCallback implements LocationHelper.MapCallback {
    final WebviewBridgeActivity activity;

    PermissionLocationCallback(WebviewBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocation(Map<String, String> map) {
        // 将位置给js
        activity.sendMapToJs(map);
    }
}
