package com.lzy.okgo.adapter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

import okhttp3.Response;

/**
 * Part of the OkGo stand-in (see com.lzy.okgo.OkGo): one execution of a request. execute() sends
 * it on OkGo's client (retrying failed connections OkGo.getRetryCount() times), fails with
 * HttpException on a 404 or 5xx status, and hands any other response to the request's converter.
 */
public class Call<T> {

    private final Request<T, ?> request;
    private volatile okhttp3.Call rawCall;
    private volatile boolean canceled;

    public Call(Request<T, ?> request) {
        this.request = request;
    }

    /**
     * Returns the converted body or throws HttpException on 404 or 5xx, whereas OkGo's execute
     * returns a Response wrapper holding either the body or that error.
     */
    public T execute() throws Throwable {
        okhttp3.Request raw = request.generateRequest();
        int retries = OkGo.getInstance().getRetryCount();
        Response response = null;
        for (int attempt = 0; ; attempt++) {
            if (canceled) throw new IOException("Canceled");
            rawCall = OkGo.getInstance().getOkHttpClient().newCall(raw);
            try {
                response = rawCall.execute();
                break;
            } catch (IOException e) {
                if (canceled || attempt >= retries) throw e;
            }
        }
        if (response.code() == 404 || response.code() >= 500) {
            int code = response.code();
            String message = response.message();
            response.close();
            throw new HttpException(code, message);
        }
        Converter<T> converter = request.getConverter();
        if (converter == null) {
            response.close();
            throw new IllegalStateException("converter == null");
        }
        return converter.convertResponse(response);
    }

    public void cancel() {
        canceled = true;
        okhttp3.Call call = rawCall;
        if (call != null) call.cancel();
    }

    /** A fresh, not yet executed call of the same request. */
    @Override
    public Call<T> clone() {
        return new Call<>(request);
    }
}
