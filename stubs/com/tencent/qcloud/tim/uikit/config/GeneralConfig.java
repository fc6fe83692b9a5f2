// Stand-in for the missing part of the Tencent IM UI kit (com.tencent.qcloud.tim.uikit).
// General settings; TUIKit.login fills the user id and nickname.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    private String appCacheDir;
    private String userId;
    private String userNickname;
    private String userFaceUrl;

    /**
     * setShowRead and setTestEnv store nothing here, unlike TUIKit's GeneralConfig, which keeps
     * both flags.
     */
    public void setShowRead(boolean showRead) {
    }

    public void setAppCacheDir(String appCacheDir) {
        this.appCacheDir = appCacheDir;
    }

    public String getAppCacheDir() {
        return appCacheDir;
    }

    public void setTestEnv(boolean testEnv) {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserFaceUrl() {
        return userFaceUrl;
    }

}
