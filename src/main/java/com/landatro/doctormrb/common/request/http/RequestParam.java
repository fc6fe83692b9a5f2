/*
 * Name-value pair for a request parameter; the value stays an Object so JSON bodies keep its type.
 */
package com.landatro.doctormrb.common.request.http;

/**
 * 网络访问存储请求参数的类
 */
public class RequestParam {

    public String name;

    public Object value;

    public String getName(){
        return name;
    }

    public Object getValue(){
        return value;
    }

}
