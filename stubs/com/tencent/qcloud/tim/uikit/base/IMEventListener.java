// Stand-in for the missing part of the Tencent IM UI kit (com.tencent.qcloud.tim.uikit).
// Registered with TUIKit.addIMEventListener: told of each message that arrives and of each message
// the kit's chat input sends.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public class IMEventListener {
    public void onNewMessage(V2TIMMessage msg) {
    }

    public void onSendMessage(V2TIMMessage msg) {
    }
}
