package com.landatro.doctormrb.im.helper;

import io.rong.imkit.RongIM;

/**
 * Registered as the conversation click listener. Taps on portraits and messages keep the kit's
 * own handling, so nothing is overridden here.
 */
final class RongConversationListener implements RongIM.ConversationClickListener {
}
