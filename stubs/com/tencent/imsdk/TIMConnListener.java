// Stand-in for the Tencent IM SDK (com.tencent.imsdk): connection listener, told of the in-process
// "connection" when a user logs in.
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
