// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process, no network. See V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
