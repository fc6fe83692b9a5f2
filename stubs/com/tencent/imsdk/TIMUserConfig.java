// Stand-in for the Tencent IM SDK (com.tencent.imsdk): holds the listeners TIMManager tells of login
// state changes.
package com.tencent.imsdk;

public class TIMUserConfig {
    private TIMUserStatusListener userStatusListener;
    private TIMConnListener connectionListener;
    private boolean autoReportDisabled;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        this.userStatusListener = listener;
        return this;
    }

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        this.connectionListener = listener;
        return this;
    }

    public TIMUserConfig disableAutoReport(boolean disable) {
        this.autoReportDisabled = disable;
        return this;
    }


    public TIMConnListener getConnectionListener() {
        return connectionListener;
    }
}
