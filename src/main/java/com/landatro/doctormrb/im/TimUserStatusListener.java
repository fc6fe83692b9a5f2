/*
 * User status listener set in ImManager.init. Being forced offline shows the login-expired dialog
 * on the current activity, while an expired user sig is only logged.
 */
package com.landatro.doctormrb.im;

import com.landatro.doctormrb.untils.AppHelper;
import com.tencent.imsdk.TIMUserStatusListener;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.LogUtils;

final class TimUserStatusListener implements TIMUserStatusListener {
    @Override
    public void onForceOffline() {
        LogUtils.d("tim onForceOffline");
        AppHelper.showLoginExpiredDialog(BaseApplication.currentActivity, null, "");

    }

    @Override
    public void onUserSigExpired() {
        LogUtils.d("tim onUserSigExpired");
    }
}
