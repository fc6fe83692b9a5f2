/*
 * Takes the profile lookup started after a successful login and writes the first returned profile
 * back as the user's own info.
 */
package com.landatro.doctormrb.im;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

class UserInfoCallback implements V2TIMValueCallback<List<V2TIMUserFullInfo>> {

    final TimLoginCallback loginCallback;

    UserInfoCallback(TimLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onError(int errCode, String errMsg) {

    }

    @Override
    public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
        // A null or empty list, or an error, leaves the profile unchanged; only index 0 is used,
        // since the lookup asks for a single user id.
        if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() > 0) {
            V2TIMUserFullInfo info = v2TIMUserFullInfos.get(0);
            V2TIMManager.getInstance().setSelfInfo(info, null);
        }
    }
}
