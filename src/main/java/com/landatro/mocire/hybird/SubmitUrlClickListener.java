/*
 * Starts the hybrid page from the demo screen. The typed URL is used for both
 * healthConversationUrl and commonUrl, together with empty consultType and serviceCode. The map is
 * handed to HybridLauncher.launch as one JSON string. Empty input does nothing.
 */
package com.landatro.mocire.hybird;

import android.view.View;
import android.widget.EditText;

import com.dorredor.baseframe.utils.StringUtils;
import com.google.gson.Gson;
import com.landatro.mocire.hybird.launcher.HybridLauncher;

import java.util.HashMap;
import java.util.Map;

class SubmitUrlClickListener implements View.OnClickListener {
    final DemoActivity activity;
    final EditText input;

    SubmitUrlClickListener(DemoActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        String url = input.getText().toString();
        if (!StringUtils.isEmpty(url)) {
            Map<String, String> map = new HashMap<>();
            map.put("healthConversationUrl", url);
            map.put("commonUrl", url);
            // HybridLauncher builds the page URL only when both of these are present.
            map.put("consultType", "");
            map.put("serviceCode", "");
            HybridLauncher.getInstance().launch(activity, new Gson().toJson(map));
        }
    }
}
