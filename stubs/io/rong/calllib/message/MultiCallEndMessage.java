/* Stand-in for the RongCloud call library (in-process, see io.rong.imlib.RongIMClient): the end of a group call. The repository only tests for the type. */
package io.rong.calllib.message;

import io.rong.imlib.model.MessageContent;

public class MultiCallEndMessage extends MessageContent {
    @Override
    public byte[] encode() {
        // Encodes no fields, unlike the call library's message.
        return "{}".getBytes();
    }
}
