package com.lzy.okgo.convert;

import okhttp3.Response;

/**
 * Part of the OkGo stand-in (see com.lzy.okgo.OkGo): turns the raw OkHttp response into the
 * request's result type. Runs on the thread that executes the request.
 */
public interface Converter<T> {

    T convertResponse(Response response) throws Throwable;
}
