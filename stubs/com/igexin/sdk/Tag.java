package com.igexin.sdk;

/**
 * Stand-in for the GeTui SDK's Tag: a named device tag (no push cloud here to keep it).
 */
public class Tag {
    public void setName(String name) {
    }
}
