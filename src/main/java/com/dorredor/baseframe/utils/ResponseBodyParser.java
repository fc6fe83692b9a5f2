package com.dorredor.baseframe.utils;

import java.io.BufferedReader;

import okhttp3.Response;
import okhttp3.ResponseBody;

class ResponseBodyParser implements c.p.a.c.a_2<String> {
    final AppUpdateManager owner;

    ResponseBodyParser(AppUpdateManager appUpdateManager) {
        this.owner = appUpdateManager;
    }

    @Override
    public String a(Response response) throws Throwable {
        ResponseBody responseBody = response.body();
        if (responseBody == null) return null;

        BufferedReader reader = new BufferedReader(responseBody.charStream());
        String result = "";
        String line = "";
        while((line = reader.readLine()) != null){
            result += line;
        }
        return result;
    }
}
