/*
 * Timeout constants in milliseconds for HttpClient; both are 30000, which is 30 seconds.
 */
package com.landatro.doctormrb.common.request.http;

/**
 * 网络请求超时常量（毫秒）
 */
class Placeholder {
    static final int HTTP_READ = 30 * 1000;

    static final int HTTP_CONNECT = 30 * 1000;
}
