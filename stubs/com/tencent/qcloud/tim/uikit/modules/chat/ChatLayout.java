// Stand-in for the missing part of the Tencent IM UI kit (com.tencent.qcloud.tim.uikit): the concrete
// chat view (see AbsChatLayout).
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;

public class ChatLayout extends AbsChatLayout {
    public ChatLayout(Context context) {
        super(context);
    }
}
