// Stand-in for the Tencent IM SDK (com.tencent.imsdk): holds the connection listener told of logins
// and the user status listener told when V2TIMManager.injectOffline signs the user out.
package com.tencent.imsdk;

public class TIMUserConfig {
    private TIMConnListener connectionListener;
    private TIMUserStatusListener userStatusListener;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        this.userStatusListener = listener;
        return this;
    }

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        this.connectionListener = listener;
        return this;
    }

    public TIMUserConfig disableAutoReport(boolean disable) {
        return this;
    }

    public TIMConnListener getConnectionListener() {
        return connectionListener;
    }

    public TIMUserStatusListener getUserStatusListener() {
        return userStatusListener;
    }
}
