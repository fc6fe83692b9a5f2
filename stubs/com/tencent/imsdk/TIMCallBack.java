// Stand-in for the Tencent IM SDK (com.tencent.imsdk): in-process, no network. See V2TIMManager.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onSuccess();

    void onError(int code, String desc);
}
