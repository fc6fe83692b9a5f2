package com.landatro.doctormrb.im;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.LogUtils;

import push.PushRegistrar;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the TUIKit login result: refetch the sig, log in again with the same sig, swallow the
 * error, or report it.
 */
final class TimLoginCallback implements IUIKitCallBack {

    final String userId;
    final TIMCallBack callback;
    final String userSig;
    final String realName;

    TimLoginCallback(String userId, TIMCallBack callback, String userSig, String realName) {
        this.userId = userId;
        this.callback = callback;
        this.userSig = userSig;
        this.realName = realName;
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        LogUtils.e("tim loginTim fail: errorCode = $errorCode");
        switch (errCode) {
            case 70001:
            case 70052:
            case 6206:
                // Clear the cached user sig and fetch a new one, at most three times
                SpUtils.getDefault().putString2(userId, "");
                // The counter is static and reset only by loginWithUserId with resetRetry true.
                // After three refetches, the failure is passed to the caller.
                if (ImManager.loginRetryCount < 3) {
                    ImManager.loginRetryCount++;
                    ImManager.loginWithUserId(userId, false, callback);
                } else {
                    callback.onError(errCode, errMsg);
                }
                break;
            // These codes are swallowed, with neither a retry nor callback.onError.
            case 6015:
            case 7501:
            case 7502:
                break;
            // loginRetryCount also bounds repeated 6208 errors; past the limit the caller is told.
            case 6208:
                // Log in again with the same credentials
                if (ImManager.loginRetryCount < 3) {
                    ImManager.loginRetryCount++;
                    ImManager.loginTim(userId, userSig, realName, callback);
                } else {
                    callback.onError(errCode, errMsg);
                }
                break;
            default:
                // Storage is initialised for the user before the failure is passed to the caller.
                TIMManager.getInstance().initStorage("" + userId, new StorageInitCallback(this));
                callback.onError(errCode, errMsg);
        }
    }

    @Override
    public void onSuccess(Object data) {
        // Push settings and registration and the profile request all run before the caller is told
        // of success.
        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
        settings.setEnabled(true);
        settings.setC2cMsgRemindSound(null);
        settings.setGroupMsgRemindSound(null);
        TIMManager.getInstance().setOfflinePushSettings(settings);
        PushRegistrar.getInstance().register();
        List<String> userIds = new ArrayList<>();
        userIds.add(userId);
        V2TIMManager.getInstance().getUsersInfo(userIds, new UserInfoCallback(this));
        callback.onSuccess();
    }
}
