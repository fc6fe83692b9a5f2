/*
 * Callback pair for a click and a long click on a chat message item, each receiving the tapped
 * MessageInfo.
 */
package com.landatro.doctormrb.services.consult.callback;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface MessageCallback {
    void onMessageLongClick(MessageInfo messageInfo);

    void onMessageClick(MessageInfo messageInfo);
}
