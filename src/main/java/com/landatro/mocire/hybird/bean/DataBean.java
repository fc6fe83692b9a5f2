/*
 * Serializable pair of a callback id and its response data, both kept as plain strings with no
 * checks.
 */
package com.landatro.mocire.hybird.bean;

import java.io.Serializable;

public class DataBean

    implements Serializable

{



    /**
     * Package-private, so classes in this package can set it without the setter.
     */
    String callbackId;

    String responseData;



    public DataBean()

    {

    }



    public String getCallbackId()

    {

        return callbackId;

    }



    public String getResponseData()

    {

        return responseData;

    }



    public void setCallbackId(String callbackId)

    {

        this.callbackId = callbackId;

    }



    public void setResponseData(String responseData)

    {

        this.responseData = responseData;

    }

}
