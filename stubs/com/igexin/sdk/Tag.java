package com.igexin.sdk;

/**
 * Stand-in for the GeTui SDK's Tag: a named device tag.
 */
public class Tag {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
