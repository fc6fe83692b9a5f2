/*
 * Runnable that delivers an HTTP error code to the callback's onError; HttpClient posts it to its
 * Handler, so the call runs on that Handler's thread.
 */
package com.landatro.doctormrb.common.request.http;

/**
 * 调用用户定义的异常接口
 */
class ErrorNotifier implements Runnable {

    final HttpClient owner;

    final HttpCallBack callback;

    final int code;

    ErrorNotifier(HttpClient owner, HttpCallBack callback, int code) {
        this.owner = owner;
        this.callback = callback;
        this.code = code;
    }


    @Override
    public void run() {
        callback.onError(code);
    }

}
