/*
 * Base callback for HttpClient requests; the constructor captures the subclass's type argument so
 * ResponseCallback knows what Gson should parse the body into. Subclasses must implement
 * onSuccess, while onFailure and onError do nothing unless overridden.
 */
package com.landatro.doctormrb.common.request.http;

import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * 网络访问 回调函数
 *
 * @param <T> 声明返回值类型
 */
public abstract class HttpCallBack<T> {

    public Type type;


    public HttpCallBack() {
        type = resolveType(getClass());
    }


    /**
     * Returns null when the subclass extends HttpCallBack without a type argument;
     * ResponseCallback then delivers the body text unparsed. Only the direct superclass is
     * inspected.
     */
    static Type resolveType(Class<?> subclass) {

        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            return null;
        }
        // ParameterizedType 类型是表示参数化类型(例如 Text<T>)的 Type 的接口。
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // 等同于调用 ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Type type = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        return type;
    }


    public abstract void onSuccess(T returnValue);


    /**
     * @param reason http访问网络在IO层面的异常信息
     */
    public void onFailure(Call call, IOException reason) {

    }


    /**
     * @param state http访问返回码，可根据后台情况自定义
     */
    public void onError(int state) {

    }
}
