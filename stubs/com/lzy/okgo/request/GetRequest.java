package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/**
 * Part of the OkGo stand-in (see com.lzy.okgo.OkGo): an HTTP GET; the parameters go in the query.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request generateRequest() {
        return newRequestBuilder(urlWithParams()).get().build();
    }
}
