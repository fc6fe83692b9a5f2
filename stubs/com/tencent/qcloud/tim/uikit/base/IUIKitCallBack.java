// Stand-in for the missing part of the Tencent IM UI kit (com.tencent.qcloud.tim.uikit).
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
