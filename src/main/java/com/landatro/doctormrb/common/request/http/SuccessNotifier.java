/*
 * Runnable posted by HttpClient.notifySuccess that hands the raw string or parsed object to the
 * callback's onSuccess on the Handler's thread.
 */
package com.landatro.doctormrb.common.request.http;

/**
 * 调用用户定义的成功回调接口
 */
class SuccessNotifier implements Runnable {
    final HttpClient owner;

    final HttpCallBack callback;

    final Object result;

    SuccessNotifier(HttpClient owner, HttpCallBack callback, Object result) {
        this.owner = owner;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onSuccess(result);
    }
}
