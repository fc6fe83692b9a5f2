/*
 * Connection listener set by ImManager.init in every process; it only logs connects, disconnects
 * with their code and description, and Wi-Fi authentication prompts.
 */
package com.landatro.doctormrb.im;

import com.tencent.imsdk.TIMConnListener;
import com.dorredor.baseframe.utils.LogUtils;

final class TimConnListener implements TIMConnListener {
    @Override
    public void onConnected() {
        LogUtils.d("tim connected");
    }

    @Override
    public void onDisconnected(int i, String s) {
        LogUtils.d("tim disconnected code = %d desc = %s", i, s);
    }

    @Override
    public void onWifiNeedAuth(String s) {
        LogUtils.d("tim onWifiNeedAuth %s", s);
    }
}
