// Stand-in for the Tencent IM SDK (com.tencent.imsdk): offline push settings (no push cloud here to
// hand them to).
package com.tencent.imsdk;

import android.net.Uri;

public class TIMOfflinePushSettings {
    public void setEnabled(boolean enabled) {
    }

    public void setC2cMsgRemindSound(Uri uri) {
    }

    public void setGroupMsgRemindSound(Uri uri) {
    }
}
