/*
 * Fetches the HMS push token for the application with scope "HCM". AppHelper runs this through
 * BackgroundTask and hands the returned token to PushTokenConsumer.
 */
package com.landatro.doctormrb.untils;

import android.app.Application;

import app.common.thread.task.TaskCallable;

import com.huawei.hms.aaid.HmsInstanceId;

class HmsTokenCallable implements TaskCallable<String> {
    final AppHelper helper;
    final Application application;

    HmsTokenCallable(AppHelper helper, Application application) {
        this.helper = helper;
        this.application = application;
    }

    @Override
    public String call() throws Exception {
        return HmsInstanceId.getInstance(application).getToken("YOUR_HMS_APP_ID", "HCM");
    }
}
