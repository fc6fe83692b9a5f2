// Stand-in for the missing part of the Tencent IM UI kit (com.tencent.qcloud.tim.uikit).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class OfflineMessageBean {
    public String content;
    public String sender;
    public String nickname;
    public String faceUrl;
}
