/* Stand-in for the RongCloud push library (see io.rong.push.RongPushClient): which vendor channels are enabled. */
package io.rong.push.pushconfig;

public class PushConfig {
    private String miAppId;
    private String miAppKey;
    private boolean hwEnabled;

    public static class Builder {
        private final PushConfig config = new PushConfig();

        public Builder enableMiPush(String appId, String appKey) {
            config.miAppId = appId;
            config.miAppKey = appKey;
            return this;
        }

        public Builder enableHWPush(boolean enable) {
            config.hwEnabled = enable;
            return this;
        }

        public PushConfig build() {
            return config;
        }
    }
}
