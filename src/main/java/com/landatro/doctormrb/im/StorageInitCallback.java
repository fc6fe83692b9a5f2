/*
 * Logs whether setting up local IM storage for a user succeeded or failed, with the error code and
 * description on failure. TimLoginCallback creates it after a login error it has no specific case
 * for.
 */
package com.landatro.doctormrb.im;

import com.tencent.imsdk.TIMCallBack;
import com.dorredor.baseframe.utils.LogUtils;

class StorageInitCallback implements TIMCallBack {

    final TimLoginCallback loginCallback;

    StorageInitCallback(TimLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onError(int i, String s) {
        LogUtils.e("timcloud tim init storage onError: %d, %s", i, s);
    }

    @Override
    public void onSuccess() {
        LogUtils.d("timcloud tim init storage success");
    }
}
