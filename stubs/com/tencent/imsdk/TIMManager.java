// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the old-API manager. Login state lives in the
// in-process V2TIMManager; this one keeps the user config. There is no local storage to open or push
// cloud to configure.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private TIMUserConfig userConfig = new TIMUserConfig();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void setUserConfig(TIMUserConfig config) {
        this.userConfig = config;
    }

    public TIMUserConfig getUserConfig() {
        return userConfig;
    }

    /** The logged-in user id, "" when nobody is logged in. */
    public String getLoginUser() {
        String user = V2TIMManager.getInstance().getLoginUser();
        return user == null ? "" : user;
    }

    /** 0 = done, 6017 for an empty id. */
    public int initStorage(String identifier, TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty()) {
            if (callBack != null) {
                callBack.onError(6017, "invalid identifier");
            }
            return 6017;
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
        return 0;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
    }
}
