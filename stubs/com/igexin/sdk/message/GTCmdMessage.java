package com.igexin.sdk.message;

/**
 * Stand-in for the GeTui SDK's command-result message (the app only receives it).
 */
public class GTCmdMessage {
}
