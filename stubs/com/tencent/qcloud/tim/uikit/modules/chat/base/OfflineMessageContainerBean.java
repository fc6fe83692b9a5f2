// Stand-in for the missing part of the Tencent IM UI kit (com.tencent.qcloud.tim.uikit).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;
}
