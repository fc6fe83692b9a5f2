/*
 * Serializable wrapper around a single Messages value, which stays null until it is set or parsed.
 */
package com.landatro.doctormrb.ui.main.home.bean;

import java.io.Serializable;

/**
 * 服务扩展信息
 *
 * Extra data of a home service entry: the latest message of the service, whose id drives the red
 * dot on the service grid.
 */
public class Extra implements Serializable {

    private Messages messages;

    public Messages getMessages() {
        return messages;
    }

    public void setMessages(Messages messages) {
        this.messages = messages;
    }
}
