package com.huawei.hms.push;

/**
 * Stand-in for the HMS RemoteMessage: the data of a delivered push.
 */
public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
