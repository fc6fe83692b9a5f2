/* Stand-in for the RongCloud push library (push services are not rebuilt; see io.rong.push.RongPushClient): the channel a push came through, here only RongCloud's own. */
package io.rong.push;

public enum PushType {
    RONG;

    public String getName() {
        return "RONG";
    }

    /** The type with this name; every push here comes through RONG. */
    public static PushType getType(String name) {
        // The name is ignored here, unlike the RongCloud SDK's PushType, which looks the name up
        // among its vendor channels.
        return RONG;
    }
}
