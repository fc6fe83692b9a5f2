package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

/**
 * Part of the OkGo stand-in (see com.lzy.okgo.OkGo): an HTTP POST.
 */
public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request generateRequest() {
        return newRequestBuilder(url).post(generateRequestBody()).build();
    }
}
