/*
 * Runnable posted by HttpClient.notifyFailure to report an IO-level failure, passing the failed
 * Call and its IOException to the callback's onFailure on the Handler's thread.
 */
package com.landatro.doctormrb.common.request.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * IO层面出现的异常通知
 */
class FailureNotifier implements Runnable {

    final HttpClient owner;
    final HttpCallBack callback;
    final Call call;
    final IOException exception;

    FailureNotifier(HttpClient owner, HttpCallBack callback, Call call, IOException exception) {
        this.owner = owner;
        this.callback = callback;
        this.call = call;
        this.exception = exception;
    }

    @Override
    public void run() {
        callback.onFailure(call, exception);
    }

}
