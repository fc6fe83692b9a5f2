/*
 * Returns a location map to the page. The map is turned into a JSON string and passed with the
 * current callbackId through sendResponse, so responseData arrives as a string rather than an
 * object. A null map sends nothing.
 */
package com.landatro.mocire.hybird;

import com.google.gson.Gson;

import java.util.Map;

class SendMapRunnable implements Runnable {
    final WebviewBridgeActivity activity;
    final Map map;

    SendMapRunnable(WebviewBridgeActivity activity, Map map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void run() {
        // 将位置给js
        if (map != null) {
            Gson gson = new Gson();
            String mapStr = gson.toJson(map);
            //JS 返回结果
            activity.sendResponse(activity.callbackId, mapStr);
        }
    }
}
