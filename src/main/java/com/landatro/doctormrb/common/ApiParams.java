/*
 * Builds the fixed string maps that are sent along with API requests. getBaseParams gives the app,
 * platform, partner and charset entries. getTokenParams repeats the first three, adds the stored
 * token and asks for json format.
 */
package com.landatro.doctormrb.common;

import com.dorredor.baseframe.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import lib.module.app.BuildConfig;

public class ApiParams {

    public static final String APP_KEY=BuildConfig.app;

    public static Map<String,String> getBaseParams(){
        Map<String,String> map=new HashMap<>();
        map.put("app", "YOUR_APP_ID");
        map.put("plat", "AD");  // AD（android手机）
        map.put("partner", "YOUR_PARTNER_ID");
        map.put("charset", "utf-8");
        return map;
    }

    /**
     * Each call returns a new map, so callers can add their own entries without affecting other
     * requests.
     */
    public static Map<String,String> getTokenParams(){
        // The token is read from shared preferences on every call, so a token saved later is
        // picked up by the next request.
        String is_token= SpUtils.getDefault().getString("is_token");
        Map<String,String> params=new HashMap<>();
        params.put("app", "YOUR_APP_ID");
        params.put("plat", "AD");  // AD（android手机）
        params.put("partner", "YOUR_PARTNER_ID");
        params.put("token", is_token);
        params.put("format", "json");
        return params;
    }
}
