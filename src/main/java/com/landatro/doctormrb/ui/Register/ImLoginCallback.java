/*
 * Receives the outcome of the IM login that starts after a successful registration; neither
 * success nor error leads to any action.
 */
package com.landatro.doctormrb.ui.Register;

import com.tencent.imsdk.TIMCallBack;

class ImLoginCallback implements TIMCallBack {
    final LoginSubscriber loginSubscriber;

    ImLoginCallback(LoginSubscriber subscriber) {
        loginSubscriber = subscriber;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int i, String s) {
    }
}
