// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process, no network (so no offline
// push to carry the ext to). See V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    public void setExt(byte[] ext) {
    }
}
