// Stand-in for the Tencent IM SDK (com.tencent.imsdk): user status listener (kicked off / sig expired).
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
