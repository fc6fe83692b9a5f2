// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process, no network. See V2TIMManager.
package com.tencent.imsdk.v2;

/** Told of every message that arrives for the logged-in user (not of the user's own sends). */
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
