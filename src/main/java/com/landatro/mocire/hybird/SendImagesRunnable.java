/*
 * Answers the page with picked images. The list of base64 data URLs goes under responseData, next
 * to the activity's stored callbackId, all wrapped in a "data" object. evaluateScript then
 * dispatches it as a message event.
 */
package com.landatro.mocire.hybird;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SendImagesRunnable implements Runnable {
    final WebviewBridgeActivity activity;
    final List imgList;

    SendImagesRunnable(WebviewBridgeActivity activity, List imgList) {
        this.activity = activity;
        this.imgList = imgList;
    }

    @Override
    public void run() {
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> response = new HashMap<>();
        response.put("callbackId", activity.callbackId);
        response.put("responseData", imgList);
        data.put("data", response);
        Gson gson = new Gson();
        String imgStr = gson.toJson(data);
        activity.evaluateScript(imgStr);
    }
}
