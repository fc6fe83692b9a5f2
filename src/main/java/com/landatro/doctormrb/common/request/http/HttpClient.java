/*
 * Lazily created singleton wrapping one OkHttpClient with 30-second timeouts. execute enqueues a
 * request with a ResponseCallback, which reports back through the notify methods. Each notify
 * method posts a notifier Runnable to the Handler, so user callbacks run on the Handler's thread
 * rather than OkHttp's.
 */
package com.landatro.doctormrb.common.request.http;

import android.os.Handler;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * 网络访问存取类
 */
public class HttpClient {
    private static HttpClient instance = null;
    private OkHttpClient client;
    private Handler handler;
    /**
     * Shared with ResponseCallback, which uses it to parse successful bodies.
     */
    Gson gson;

    private HttpClient() {
        initClient();
        // A Handler built without arguments binds to the current thread's Looper, so the first
        // getInstance call fixes the callback thread and must run on a thread that has a Looper.
        handler = new Handler();
        gson = new Gson();
    }


    private void initClient() {
        client = new OkHttpClient().newBuilder().readTimeout(Placeholder.HTTP_READ, TimeUnit.MILLISECONDS)
                .connectTimeout(Placeholder.HTTP_CONNECT, TimeUnit.MILLISECONDS).build();
    }


    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * 发起请求
     *
     * @param request  请求
     * @param callback 回调接口
     */
    public void execute(HttpRequest request, HttpCallBack callback) {

        // Checked before enqueueing because every response path dereferences the callback.
        if (callback == null) {
            throw new NullPointerException("okHttpCallBack is null !");
        }
        client.newCall(request.createRequest()).enqueue(new ResponseCallback(this, callback));
    }


    final void notifyFailure(HttpCallBack callback, Call call, IOException exception) {
        handler.post(new FailureNotifier(this, callback, call, exception));
    }

    final void notifyError(HttpCallBack callback, int code) {
        handler.post(new ErrorNotifier(this, callback, code));
    }

    final void notifySuccess(HttpCallBack callback, Object result) {
        handler.post(new SuccessNotifier(this, callback, result));
    }

}
