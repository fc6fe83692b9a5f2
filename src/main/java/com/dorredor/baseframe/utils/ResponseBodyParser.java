/*
 * OkGo converter that reads the whole response body into a String on the request thread, returning
 * null when there is no body.
 */
package com.dorredor.baseframe.utils;

import com.lzy.okgo.convert.Converter;

import java.io.BufferedReader;

import okhttp3.Response;
import okhttp3.ResponseBody;

class ResponseBodyParser implements Converter<String> {
    final AppUpdateManager owner;

    ResponseBodyParser(AppUpdateManager appUpdateManager) {
        this.owner = appUpdateManager;
    }

    @Override
    public String convertResponse(Response response) throws Throwable {
        ResponseBody responseBody = response.body();
        if (responseBody == null) return null;

        BufferedReader reader = new BufferedReader(responseBody.charStream());
        String result = "";
        String line = "";
        // readLine strips line terminators, so the lines "{" and "}" are joined as "{}".
        while((line = reader.readLine()) != null){
            result += line;
        }
        return result;
    }
}
