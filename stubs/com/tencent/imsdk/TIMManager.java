// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the old-API manager. Login state lives in the
// in-process V2TIMManager; this one keeps the user config, the push settings and the per-user
// storage that initStorage opens.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashSet;
import java.util.Set;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private TIMUserConfig userConfig = new TIMUserConfig();
    private TIMOfflinePushSettings offlinePushSettings;
    private final Set<String> storages = new HashSet<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void setUserConfig(TIMUserConfig config) {
        this.userConfig = config == null ? new TIMUserConfig() : config;
    }

    public TIMUserConfig getUserConfig() {
        return userConfig;
    }

    /** The logged-in user id, "" when nobody is logged in. */
    public String getLoginUser() {
        String user = V2TIMManager.getInstance().getLoginUser();
        return user == null ? "" : user;
    }

    /** Opens the local storage of a user (kept in memory); 0 = done, 6017 for an empty id. */
    public int initStorage(String identifier, TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty()) {
            if (callBack != null) {
                callBack.onError(6017, "invalid identifier");
            }
            return 6017;
        }
        storages.add(identifier);
        if (callBack != null) {
            callBack.onSuccess();
        }
        return 0;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

}
