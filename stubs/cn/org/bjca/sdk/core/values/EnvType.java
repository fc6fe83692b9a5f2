package cn.org.bjca.sdk.core.values;

/**
 * Stand-in for the BJCA YWX SDK's server environments (only the one the app picks).
 */
public enum EnvType {
    PUBLIC
}
