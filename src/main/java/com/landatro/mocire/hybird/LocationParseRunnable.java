/*
 * Runnable built by the JS bridge that parses a location JSON string as LocationInfo and then
 * hands the unchanged string to a MapNavigator, which shows it over the bridge's activity field.
 */
package com.landatro.mocire.hybird;

import com.alibaba.fastjson.JSON;
import com.landatro.mocire.hybird.bean.LocationInfo;
import com.landatro.mocire.hybird.navigation.MapNavigator;

class LocationParseRunnable implements Runnable

{

    final MapNavigator callback;

    final String json;

    final WebviewBridgeActivity.JsBridge owner;



    LocationParseRunnable(WebviewBridgeActivity.JsBridge jsBridge, String json, MapNavigator mapNavigator)

    {

        super();

        owner = jsBridge;

        this.json = json;

        callback = mapNavigator;

    }



    public void run()

    {

        JSON.parseObject(json, LocationInfo.class);

        callback.show(owner.activity, json);

    }

}
