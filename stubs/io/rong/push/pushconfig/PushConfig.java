/* Stand-in for the RongCloud push library (see io.rong.push.RongPushClient): which vendor channels are enabled (no vendor channel is rebuilt, so none is kept). */
package io.rong.push.pushconfig;

public class PushConfig {
    public static class Builder {
        public Builder enableMiPush(String appId, String appKey) {
            return this;
        }

        public Builder enableHWPush(boolean enable) {
            return this;
        }

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
