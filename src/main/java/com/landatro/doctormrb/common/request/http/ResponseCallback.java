/*
 * OkHttp callback that turns a finished call into exactly one HttpCallBack notification through
 * HttpClient, which moves the delivery from OkHttp's thread to the Handler.
 */
package com.landatro.doctormrb.common.request.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Http 响应回调方法
 */
class ResponseCallback implements Callback {

    /**
     * HttpClient
     */
    final HttpClient owner;

    /**
     * HttpCallBack回调接口
     */
    final HttpCallBack callback;

    /**
     * 初始化
     *
     * @param owner    HttpClient
     * @param callback HttpCallBack回调接口
     */
    ResponseCallback(HttpClient owner, HttpCallBack callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        owner.notifyFailure(callback, call, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        // A 2xx body is read fully as text; a null or String callback type gets the raw text, and
        // any other type gets Gson's parse result. A non-2xx status is passed to onError
        // unchanged.
        if (response.isSuccessful()) {
            String result = response.body().string();
            if (callback.type == null || callback.type == String.class) {
                owner.notifySuccess(callback, result);
            } else {
                try {
                    Object o = owner.gson.fromJson(result, callback.type);
                    owner.notifySuccess(callback, o);
                } catch (Exception e) {
                    // Code 0 marks a parse failure, which keeps it apart from real HTTP statuses.
                    owner.notifyError(callback, 0);
                }
            }

            if (response.body() != null) {
                response.body().close();
            }
        } else {
            owner.notifyError(callback, response.code());
            response.close();
        }

    }
}
