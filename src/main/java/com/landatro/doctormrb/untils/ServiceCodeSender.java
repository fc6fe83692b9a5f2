/*
 * A Runnable that shows a HeaderToast with the stored title, message and app icon on
 * BaseApplication.currentActivity, passing the parameters' service code to show.
 */
package com.landatro.doctormrb.untils;

import com.landatro.doctormrb.rongcloud.bean.Parameters;
import com.landatro.doctormrb.toast.HeaderToast;
import com.dorredor.baseframe.BaseApplication;

import io.rong.callkit.R;

final class ServiceCodeSender implements Runnable {
    final String title;
    final String message;
    final Parameters parameters;

    ServiceCodeSender(String title, String message, Parameters parameters) {
        this.title = title;
        this.message = message;
        this.parameters = parameters;
    }

    @Override
    public void run() {
        HeaderToast mToast = new HeaderToast(BaseApplication.currentActivity, title,
                message, R.mipmap.app_icon);
        mToast.show(parameters.getServiceCode());
    }
}
