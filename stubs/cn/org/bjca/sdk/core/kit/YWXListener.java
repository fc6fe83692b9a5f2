package cn.org.bjca.sdk.core.kit;

/**
 * Stand-in for the BJCA YWX SDK's result listener: receives a JSON text with "status" ("0" is
 * success) and "message".
 */
public interface YWXListener {
    void callback(String result);
}
