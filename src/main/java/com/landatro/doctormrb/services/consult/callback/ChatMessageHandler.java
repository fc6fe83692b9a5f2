/*
 * Contract for code that processes a single RongCloud IM Message.
 */
package com.landatro.doctormrb.services.consult.callback;

import io.rong.imlib.model.Message;

public interface ChatMessageHandler {
    void handleMessage(Message message);
}
