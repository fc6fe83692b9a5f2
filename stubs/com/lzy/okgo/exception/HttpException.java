package com.lzy.okgo.exception;

/**
 * Part of the OkGo stand-in (see com.lzy.okgo.OkGo): the server answered 404 or a 5xx status.
 */
public class HttpException extends RuntimeException {

    public HttpException(int code, String message) {
        super("network error! http response code is " + code + " , " + message);
    }
}
