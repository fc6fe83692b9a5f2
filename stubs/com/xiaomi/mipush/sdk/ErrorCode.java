package com.xiaomi.mipush.sdk;

/**
 * Stand-in for the Xiaomi push SDK's result codes (the stand-in's own values).
 */
public class ErrorCode {
    public static final long SUCCESS = 0L;
    public static final long ERROR_INVALID_PAYLOAD = 1L;
}
