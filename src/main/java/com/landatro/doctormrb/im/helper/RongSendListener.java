/*
 * Adapts the SDK send listener: before each send it passes the message to a ChatMessageHandler and
 * sends it unchanged. After each send it posts IndexedValue 20202 on the default EventBus,
 * whatever the error code.
 */
package com.landatro.doctormrb.im.helper;

import com.landatro.doctormrb.services.consult.callback.ChatMessageHandler;
import com.landatro.doctormrb.untils.IndexedValue;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

class RongSendListener implements RongIM.OnSendMessageListener {

    final RongHelper outer;

    final ChatMessageHandler handler;

    RongSendListener(RongHelper outer, ChatMessageHandler handler) {
        this.outer = outer;
        this.handler = handler;
    }

    @Override
    public Message onSend(Message message) {
        handler.handleMessage(message);
        // Returning the same message lets the send go ahead after the handler has seen it.
        return message;
    }

    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        EventBus.getDefault().post(new IndexedValue(20202, ""));
        return false;
    }


}
