/*
 * Holds a token and its expires_in value, both stored as text with no parsing, so any expiry
 * arithmetic must first convert expires_in to a number.
 */
package com.landatro.doctormrb.ui.main.home.bean;

import java.io.Serializable;

public class Token implements Serializable {
    private String expires_in;
    private String token;

    public String getExpires_in() {
        return expires_in;
    }

    public String getToken() {
        return token;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
