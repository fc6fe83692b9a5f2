// Stand-in for the Tencent IM SDK (com.tencent.imsdk): holds the connection listener TIMManager tells
// of logins (nothing here forces the user offline or expires the sig).
package com.tencent.imsdk;

public class TIMUserConfig {
    private TIMConnListener connectionListener;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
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
}
