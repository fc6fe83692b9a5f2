/*
 * Receives the HMS push token, logs it at error level and saves it in default preferences under
 * pushDeviceToken.
 */
package com.landatro.doctormrb.untils;

import android.util.Log;

import com.dorredor.baseframe.utils.SpUtils;

import io.reactivex.functions.Consumer;

class PushTokenConsumer implements Consumer<String> {
    final AppHelper helper;

    PushTokenConsumer(AppHelper helper) {
        this.helper = helper;
    }

    @Override
    public void accept(String o) throws Exception {
        Log.e("华为移动服务---getToken", o);
        SpUtils.getDefault().putString2("pushDeviceToken", o);
    }
}
