/*
 * Turns a failed request's exception into a long toast: the first matching type picks a fixed
 * message, IllegalStateException shows its own message, and anything else shows a generic one.
 */
package com.landatro.doctormrb.common.observer;

import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.StorageException;
import com.dorredor.baseframe.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorHandler {

    public static void showError(Throwable e){
        // Null input shows nothing; otherwise the stack trace is printed before the toast.
        if (e==null) return;
        e.printStackTrace();
        String msg;
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            msg = "网络连接失败,请查看网络";
        } else if (e instanceof SocketTimeoutException) {
            msg = "网络请求超时,请查看网络";
        } else if (e instanceof HttpException) {
            msg = "服务端响应404";
        } else if (e instanceof StorageException) {
            msg = "SD卡不存在或没有权限";
        } else if (e instanceof IllegalStateException) {
            msg = e.getMessage();
        } else {
            msg = "出错啦~";
        }
        ToastUtils.showLong(msg);
    }
}
