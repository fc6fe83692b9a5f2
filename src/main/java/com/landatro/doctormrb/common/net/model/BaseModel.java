/*
 * Generic response envelope holding an error code, a message and a payload. Each is* check
 * compares errCode with one fixed string and returns false when errCode is null or empty.
 */
package com.landatro.doctormrb.common.net.model;

import android.text.TextUtils;

import java.io.Serializable;

public class BaseModel<T> implements Serializable {

    private String errCode;
    private String errMsg;
    private T data;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String alias) {
        this.errCode = alias;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String message) {
        this.errMsg = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * True only when errCode is exactly "0", so a code of "00" or a null code counts as failure.
     */
    public boolean isDataRight() {
        if (!TextUtils.isEmpty(errCode)) {
            return errCode.equals("0");
        } else {
            return false;
        }

    }

    /**
     * Follows the same pattern as isDataRight: "44" here, then "3", "43" and "58" in the checks
     * below. The code value alone decides the result, whatever errMsg says.
     */
    public boolean isLOGINError() {
        if (!TextUtils.isEmpty(errCode)) {
            return errCode.equals("44");
        } else {
            return false;
        }
    }

    public boolean isTOKENError() {
        if (!TextUtils.isEmpty(errCode)) {
            return errCode.equals("3");
        } else {
            return false;
        }
    }


    public boolean isTIKETError() {
        if (!TextUtils.isEmpty(errCode)) {
            return errCode.equals("43");
        } else {
            return false;
        }
    }


    public boolean isSSOError() {
        if (!TextUtils.isEmpty(errCode)) {
            return errCode.equals("58");
        } else {
            return false;
        }
    }
}
