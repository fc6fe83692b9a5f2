// Stand-in for the missing part of the Tencent IM UI kit (com.tencent.qcloud.tim.uikit).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageItemView(View view);

    void addMessageContentView(View view);
}
