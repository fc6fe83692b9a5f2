package com.xiaomi.mipush.sdk;

import java.util.Map;

/**
 * Stand-in for the Xiaomi push SDK's MiPushMessage: the extra key/value pairs of a delivered push.
 */
public class MiPushMessage {
    private final Map<String, String> extra;

    public MiPushMessage(Map<String, String> extra) {
        this.extra = extra;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
