/*
 * Stand-in for the RongCloud IM kit (in-process, see io.rong.imlib.RongIMClient): the "@" mentions
 * collected while typing. The stand-in's input area has no mention picker, so nothing is ever
 * pending and onSendButtonClick returns null.
 */
package io.rong.imkit.mention;

import io.rong.imlib.model.MentionedInfo;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    /** The pending mentions, cleared by the call; null when there are none. */
    public MentionedInfo onSendButtonClick() {
        return null;
    }
}
