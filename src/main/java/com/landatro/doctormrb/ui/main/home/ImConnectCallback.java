/*
 * Tencent IM callback that acts only on failure: it ignores the code and message and shows a toast
 * asking the user to log in again.
 */
package com.landatro.doctormrb.ui.main.home;

import com.tencent.imsdk.TIMCallBack;
import com.dorredor.baseframe.utils.ToastUtils;

class ImConnectCallback implements TIMCallBack {
    final HomeFragment fragment;

    ImConnectCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int i, String s) {
        ToastUtils.show("腾讯云服务连接异常，请重新登录");
    }

    @Override
    public void onSuccess() {
    }
}
